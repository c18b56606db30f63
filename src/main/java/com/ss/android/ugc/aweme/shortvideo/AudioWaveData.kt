package com.ss.android.ugc.aweme.shortvideo

import java.io.Serializable

/**
 * The audio wave of one music file: [amplitudes] holds one peak (0..1) per bar, in time order.
 * Written by shortvideo-cut (the cut music panel loads it) for its owner, shortvideo-record.
 */
class AudioWaveData(
    val musicPath: String?,
    @JvmField var amplitudes: FloatArray
) : Serializable
