package com.bytedance.creativex.recorder.filter.core

import com.ss.android.ugc.aweme.filter.Filter

/**
 * The record filter logic as the filter panel and the filter swipe use it.
 */
interface FilterApiComponent : FilterRecorder {
    /**
     * Applies a filter picked for [reason] ("slide" for a settled swipe). With [forceUpdate] it
     * becomes the current filter and the switch is told; with [keepIntensity] the camera keeps the
     * filter's last intensity instead of the source's.
     */
    fun applyFilter(filter: Filter, reason: CharSequence?, forceUpdate: Boolean, withAnimation: Boolean, keepIntensity: Boolean)

    /**
     * Whether the current filter counts as picked from its category (the filter box); the panel's
     * own list clears it.
     */
    fun setFilterEnabledWithCategory(enabled: Boolean)

    /** Sets the filter's intensity from the panel's intensity bar: [level] is the bar's progress. */
    fun setFilterIntensityLevel(filter: Filter, level: Int)
}
