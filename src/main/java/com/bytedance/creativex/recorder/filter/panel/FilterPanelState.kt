package com.bytedance.creativex.recorder.filter.panel

import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * The record filter panel's state: how the panel shows, the filter picked, whether filters are
 * turned off, the filters by category, a filter id to pick once it is available (Int.MIN_VALUE:
 * none) and the event that opens the filter box.
 */
data class FilterPanelState(
    val uiProperties: UiProperties,
    val selectedFilter: Filter?,
    val disable: Boolean,
    val data: Map<EffectCategoryResponse, List<Filter>>,
    val pendingSelected: Int = Int.MIN_VALUE,
    val enterFilterBoxEvent: JediUnitEvent? = null
) : UiState(uiProperties)
