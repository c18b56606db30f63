package com.ss.android.ugc.aweme.filter.view.api

import com.bytedance.jedi.arch.Selector3
import com.bytedance.jedi.model.util.Optional
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.view.action.FilterViewActionEvent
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

    /** The record panel's names: picks, (kind, progress, filter) intensity changes, list events, the filter switch. */
    fun filterChanges(): Observable<Optional<Filter>> = observeFilterSelected()

    fun intensityChanges(): Observable<Triple<IntensityChangeType, Int, Filter>> =
        observeIntensityChanged().map { Triple(it.a, it.b, it.c) }

    fun actionEvents(): Observable<FilterViewActionEvent>

    fun enableChanges(): Observable<Boolean>

    /** Turns filters off: no filter is shown as picked until the user picks one. */
    fun disableFilter()

    fun currentFilter(): Filter?

    fun selectFilter(filter: Filter?) {
        if (filter != null) setSelectedFilter(filter)
    }
}
