package com.ss.android.ugc.aweme.filter.repository.api.util

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository

/**
 * Finds filters in a repository's list by id or position.
 */
object FilterIndexHelper {
    @JvmStatic
    fun findById(filters: List<Filter>?, id: Int): Filter? = filters?.firstOrNull { it.id == id }

    /**
     * Out of range (or an empty list) gives the plain filter.
     */
    @JvmStatic
    fun getByIndex(filters: List<Filter>?, index: Int): Filter =
        filters?.getOrNull(index) ?: FilterGroupUtils.defaultFilter()

    @JvmStatic
    fun isFilterAvailable(repository: FilterRepository, filter: Filter): Boolean =
        findById(repository.getFilterList(), filter.id) != null

    /**
     * No filter (a cleared selection) can always be selected; a filter only while the repository
     * holds it.
     */
    @JvmStatic
    fun canSelect(repository: FilterRepository, filter: Filter?): Boolean =
        filter == null || isFilterAvailable(repository, filter)
}
