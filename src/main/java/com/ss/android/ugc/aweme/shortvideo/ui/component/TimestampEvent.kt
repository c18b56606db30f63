package com.ss.android.ugc.aweme.shortvideo.ui.component

/**
 * A camera event stamped with the time (ms) it arrived, from the component that saw it.
 */
data class TimestampEvent(val source: Any, val timestamp: Long)
