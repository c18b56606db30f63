package com.ss.android.ugc.aweme.shortvideo.record

/**
 * Stops a recording for the record control and tells [callback] as the stop starts and as it
 * ends, with the recorder's result (0: stopped; no engine runs here, so a stop always succeeds).
 */
class RecordControllerImpl(private val callback: RecordStopCallback) {

    interface RecordStopCallback {
        fun onStopStart()
        fun onStopEnd(ret: Int)
    }

    fun stopRecord(): Int {
        callback.onStopStart()
        val ret = 0
        callback.onStopEnd(ret)
        return ret
    }
}
