package com.ss.android.ugc.aweme.shortvideo.record

import com.ss.android.ugc.asve.recorder.api.RecorderApi

/**
 * Stops a recording for the record control and tells [callback] as the stop starts and as it
 * ends, with the recorder's result (0: stopped, its segment written; negative: an error).
 */
class RecordControllerImpl(private val callback: RecordStopCallback) {

    interface RecordStopCallback {
        fun onStopStart()
        fun onStopEnd(ret: Int)
    }

    fun stopRecord(recorder: RecorderApi): Int {
        callback.onStopStart()
        val ret = recorder.stopRecord()
        callback.onStopEnd(ret)
        return ret
    }
}
