/*
 * Declares what a filter controller exposes: resolving a filter, choosing one by index or
 * position, replacing or editing the filter list, resetting, and reporting selections to
 * registered listeners.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.filter

import com.ss.android.ugc.aweme.filter.Filter

interface FilterController {
    interface OnFilterSelectedListener {
        fun onFilterSelected(filter: Filter, moveFilter: Boolean)
    }

    fun resolveFilter(filter: Filter?): Filter?

    fun setFilterIndex(index: Int)

    fun setFilter(filter: Filter?, position: Int?)

    fun addFilterListener(listener: OnFilterSelectedListener)

    fun setFilters(filters: List<Filter?>?)

    fun setFiltersAt(filters: List<Filter?>?, index: Int)

    fun removeFilterAt(index: Int)

    val isFilterEnabled: Boolean

    fun reset()
}
