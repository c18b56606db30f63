/*
 * Filter change from prev to cur, each a nullable filter-and-source pair, plus the swipe
 * direction.
 */
package com.bytedance.creativex.recorder.filter.core

import com.bytedance.creativex.recorder.filter.swipe.SwipeDirection

import com.ss.android.ugc.aweme.filter.Filter

data class FilterSwitchEvent(
        val prev: Pair<Filter, FilterSourceData>?,
        val cur: Pair<Filter, FilterSourceData>?,
        val direction: SwipeDirection
)
