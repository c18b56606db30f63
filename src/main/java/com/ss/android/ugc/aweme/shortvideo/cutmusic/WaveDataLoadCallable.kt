package com.ss.android.ugc.aweme.shortvideo.cutmusic

import android.text.TextUtils
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import java.util.concurrent.Callable

/**
 * Loads the audio wave data for [path].
 */
class WaveDataLoadCallable(private val path: String?) : Callable<AudioWaveData?> {
    override fun call(): AudioWaveData? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        // A null or empty path returns null above, so the path is set here.
        return AudioWaveManager.loader.load(path!!)
    }
}
