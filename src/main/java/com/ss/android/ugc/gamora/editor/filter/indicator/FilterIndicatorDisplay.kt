package com.ss.android.ugc.gamora.editor.filter.indicator

import com.bytedance.creativex.filter.view.widget.CompositeFilterIndicator
import com.bytedance.creativex.filter.view.widget.FilterNameWithCategory
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterIndexHelper
import com.ss.android.ugc.aweme.port.`in`.AppServices

/**
 * Shows the filter's name and category on the indicator, fading from those of [from] (the filter
 * source's first filter) when there is one.
 */
fun CompositeFilterIndicator.showFilter(filter: Filter, from: Filter?) {
    val categories = AppServices.getInstance().getFilterService().getFilterRepository().getCategoryModel()
    fun label(f: Filter) = FilterNameWithCategory(f.name, FilterIndexHelper.getCategory(categories, f)?.name)
    switchFilter(label(from ?: filter), label(filter), from != null)
}
