package com.ss.android.ugc.aweme.filter.view.internal.filterbox

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.api.FilterBoxRepository

/** The filter box's list: the repository's filters, each with whether the panel offers it. */
class FilterBoxViewModel(val lifecycleOwner: LifecycleOwner, private val repository: FilterBoxRepository) {
    fun filters(): List<Pair<Filter, Boolean>> = repository.getFilterList().map { it to repository.isShown(it) }

    fun setShown(filter: Filter, shown: Boolean) = repository.setShown(filter, shown)
}
