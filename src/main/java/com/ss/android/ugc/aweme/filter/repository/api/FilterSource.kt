package com.ss.android.ugc.aweme.filter.repository.api

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * A repository's filters as live data: by category, and as one list in panel order.
 */
interface FilterSource {
    val categoryFilters: LiveData<List<Pair<EffectCategoryResponse, List<Filter>>>>

    val availableFilters: LiveData<List<Filter>>
}
