package com.ss.android.ugc.aweme.shortvideo.cutmusic

import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils

/**
 * Logs whether the wave data is missing and forwards it to the listener.
 */
class WaveDataNullCallback(private val listener: AudioWaveManager.MusicSelectionListener?) : AudioWaveManager.ResultCallback {
    /**
     * Any result that is not AudioWaveData is forwarded as null.
     */
    override fun onResult(o: Any?) {
        LogUtils.logDebug("OLD_DRAFT AudioWaveDataIsNull:" + (o == null))
        // With no listener, the result is only logged.
        listener?.let { listener ->
            if (o is AudioWaveData) {
                listener.onMusicSelected(o)
            } else {
                listener.onMusicSelected(null)
            }
        }
    }
}
