package com.ss.android.ugc.aweme.shortvideo

/** The record page's duration limits. */
object RecordDurationConfig {
    /** The longest a plain recording may last, in ms, when no mode sets its own limit. */
    @JvmStatic
    fun defaultMaxDuration(): Long = 15_000L
}
