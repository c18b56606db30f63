package com.ss.android.ugc.aweme.shortvideo.record

/** Hears a segment's recording start and stop. */
interface RecordStateListener {
    fun onRecordStart()
    fun onRecordStop()
}
