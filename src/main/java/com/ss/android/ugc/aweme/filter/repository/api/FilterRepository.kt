package com.ss.android.ugc.aweme.filter.repository.api

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.internal.FilterCategoryModel

/**
 * The filters a panel offers: their lists as live data, loaded on demand.
 */
interface FilterRepository {
    val filterSource: FilterDataSource

    /**
     * Loads the filters into [filterSource]; without [force] a list already loaded is kept.
     */
    fun fetchFilters(force: Boolean)

    /**
     * The filters loaded so far, in panel order (empty before the first fetch).
     */
    fun getFilterList(): List<Filter>

    /**
     * The loaded filter with that id; an empty one (no folder) when none is loaded.
     */
    fun getFilter(id: Int): Filter = getFilterList().firstOrNull { it.id == id } ?: Filter()

    /**
     * The filters loaded so far by category (none before the first fetch).
     */
    fun getCategoryModel(): FilterCategoryModel
}
