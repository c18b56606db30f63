package com.ss.android.ugc.aweme.shortvideo.cutmusic

import bolts.Continuation
import bolts.Task
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData

/**
 * Passes the loaded wave data, or null when there is no task, to the callback.
 */
class WaveDataResultHandler(private val callback: AudioWaveManager.ResultCallback?) : Continuation<AudioWaveData?, Void> {

    @Suppress("NAME_SHADOWING")
    override fun then(task: Task<AudioWaveData?>?): Void? {
        // Without a callback nothing is reported, and a null task reports null.
        callback?.let { callback ->
            task?.let callback@{ task ->
                callback.onResult(task.result)
                // The labelled return yields Unit, so the ?: fallback runs only when task is null.
                return@callback
            } ?: callback.onResult(null)
        }
        return null
    }
}
