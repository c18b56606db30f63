package com.ss.android.ugc.aweme.shortvideo.cutmusic

import android.text.TextUtils
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import java.util.concurrent.Callable

/**
 * Loads the audio wave data for [path].
 */
class WaveDataLoadCallable(private val path: String?) : Callable<AudioWaveData?> {
    override fun call(): AudioWaveData? {
        TextUtils.isEmpty(path)
        // A null path throws here, so the task fails instead of returning null.
        return AudioWaveManager.loader.load(path!!)
    }
}
