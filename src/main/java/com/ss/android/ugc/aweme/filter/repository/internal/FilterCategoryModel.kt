package com.ss.android.ugc.aweme.filter.repository.internal

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * The panel's filters by category, categories and their filters in panel order.
 */
class FilterCategoryModel(val categories: List<Pair<EffectCategoryResponse, List<Filter>>>) {
    /**
     * All filters, category after category: the order a swipe steps through.
     */
    val filters: List<Filter> get() = categories.flatMap { it.second }
}
