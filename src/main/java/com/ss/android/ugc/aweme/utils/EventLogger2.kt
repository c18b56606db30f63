package com.ss.android.ugc.aweme.utils

import android.os.SystemClock
import com.ss.android.ugc.aweme.common.EventLogger

/** Times a publish: when the last one started, for the logs that follow it; logs a status event. */
object EventLogger2 {
    @JvmStatic
    var publishStartTime: Long = 0L
        private set

    @JvmStatic
    fun onPublishStart() {
        publishStartTime = SystemClock.elapsedRealtime()
    }

    /** Logs [event] with its status and message. */
    @JvmStatic
    fun log(event: String, status: String, message: String) {
        EventLogger.logEvent(event, mapOf("status" to status, "message" to message))
    }
}
