package com.ss.android.ugc.aweme.shortvideo.mode

/**
 * The shoot mode and durations the record page's tabs last chose, kept for the page's parts that
 * read them without the session's context.
 */
object ShootModeHelper {
    @JvmStatic
    var currentShootMode: Int = 0
        private set
    @JvmStatic
    var maxDuration: Long = 0L
        private set
    @JvmStatic
    var defaultDuration: Long = 0L
        private set
    @JvmStatic
    var videoLength: Long = 0L
        private set

    @JvmStatic
    fun setShootMode(mode: Int) {
        currentShootMode = mode
    }

    @JvmStatic
    fun updateDuration(maxDuration: Long, defaultDuration: Long, videoLength: Long) {
        this.maxDuration = maxDuration
        this.defaultDuration = defaultDuration
        this.videoLength = videoLength
    }
}
