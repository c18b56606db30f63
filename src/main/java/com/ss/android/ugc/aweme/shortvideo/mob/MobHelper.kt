package com.ss.android.ugc.aweme.shortvideo.mob

import android.os.SystemClock

/**
 * Publish timing for the publish events: prepare marks when a publish screen was asked for.
 */
object MobHelper {
    @JvmStatic
    var prepareTime = 0L
        private set

    @JvmStatic
    fun prepare() {
        prepareTime = SystemClock.elapsedRealtime()
    }
}
