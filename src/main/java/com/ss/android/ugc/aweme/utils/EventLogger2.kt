package com.ss.android.ugc.aweme.utils

import android.os.SystemClock

/** Times a publish: when the last one started, for the logs that follow it. */
object EventLogger2 {
    @JvmStatic
    var publishStartTime: Long = 0L
        private set

    @JvmStatic
    fun onPublishStart() {
        publishStartTime = SystemClock.elapsedRealtime()
    }
}
