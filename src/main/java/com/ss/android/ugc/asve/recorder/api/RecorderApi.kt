package com.ss.android.ugc.asve.recorder.api

/**
 * The recorder itself, as the record page's recording context holds it for the bottom tabs.
 */
interface RecorderApi {
    /** Deletes the last recorded segment's files; the stand-in engine writes none, so there are none. */
    fun deleteLastSegment() {}
}
