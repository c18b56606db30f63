package com.ss.android.ugc.aweme.feed.utils

/**
 * Feed switches read from experiments, at their declared defaults (off).
 */
object FeedUtils {
    class Experiment(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    /** Custom tags on trending words. */
    @JvmField
    val tagExperiment = Experiment(false)

    /** Music titles in the follow feed; the ranking list's block titles go with it. */
    @JvmStatic
    fun isFollowFeedMusicEnabled(): Boolean = false
}
