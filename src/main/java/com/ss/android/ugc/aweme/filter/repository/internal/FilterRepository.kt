package com.ss.android.ugc.aweme.filter.repository.internal

import com.ss.android.ugc.aweme.filter.repository.api.FilterMeta

/**
 * A source of filters (built in or downloaded) and of their files.
 */
interface FilterRepository {
    fun getFilterList(): MutableList<FilterMeta>

    fun isBuiltin(filterMeta: FilterMeta): Boolean

    fun resetResourcesVersion()

    fun getFilterPaths(filterId: Int): FilterPaths
}
