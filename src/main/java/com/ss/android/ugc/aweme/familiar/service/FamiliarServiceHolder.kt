package com.ss.android.ugc.aweme.familiar.service

import android.content.Context
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder

/**
 * The services of the friends ("familiar") feed: its feed settings and its experiments.
 */
object FamiliarServiceHolder {
    @JvmStatic
    val familiarFeedService = FamiliarFeedService()

    @JvmStatic
    val familiarExperimentService = FamiliarExperimentService()

    /** Remembers whether the horizontal swipe guide should still be shown; once dismissed it stays off. */
    class FamiliarFeedService {
        private fun prefs() = AppContextHolder.getAppContext()?.getSharedPreferences("familiar_feed", Context.MODE_PRIVATE)

        fun isSwipeGuideEnabled(): Boolean = prefs()?.getBoolean(KEY_SWIPE_GUIDE, true) ?: true

        fun setSwipeGuideEnabled(enabled: Boolean) {
            prefs()?.edit()?.putBoolean(KEY_SWIPE_GUIDE, enabled)?.apply()
        }

        private companion object {
            const val KEY_SWIPE_GUIDE = "swipe_guide_enabled"
        }
    }

    /** The friends feed's experiments, at their defaults: the feed does not intercept paging. */
    class FamiliarExperimentService {
        fun isInterceptEnabled(): Boolean = false
    }
}
