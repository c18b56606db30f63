package com.ss.android.ugc.aweme.filter.repository.api

import com.ss.android.ugc.aweme.filter.Filter

/**
 * The filter box's choices: which of the repository's filters the panel offers.
 */
interface FilterBoxRepository {
    /** Every filter the box lists (empty before the repository's first fetch). */
    fun getFilterList(): List<Filter>

    fun isShown(filter: Filter): Boolean

    fun setShown(filter: Filter, shown: Boolean)
}
