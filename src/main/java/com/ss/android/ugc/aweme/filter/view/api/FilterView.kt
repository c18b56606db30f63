package com.ss.android.ugc.aweme.filter.view.api

import com.bytedance.jedi.arch.Selector3
import com.bytedance.jedi.model.util.Optional
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import io.reactivex.Observable

/**
 * The filter panel as its hosts drive it: shown and hidden on demand, fed the filter list by
 * category, told the current filter, and reporting picks, intensity changes and panel events.
 */
interface FilterView {
    fun show()

    fun hide()

    fun setFilterData(data: Map<EffectCategoryResponse, List<Filter>>)

    fun setSelectedFilter(filter: Filter)

    fun observeFilterSelected(): Observable<Optional<Filter>>

    /** The kind of change, the seek bar's progress and the filter it applies to. */
    fun observeIntensityChanged(): Observable<Selector3<IntensityChangeType, Int, Filter>>

    fun observePanelEvents(): Observable<FilterViewEvent>
}
