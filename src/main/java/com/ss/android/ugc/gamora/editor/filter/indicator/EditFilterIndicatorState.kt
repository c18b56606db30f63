package com.ss.android.ugc.gamora.editor.filter.indicator

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.aweme.filter.FilterBean

/**
 * State of the filter-name indicator over the preview: the filter to name, whether it was applied
 * automatically rather than picked, and whether the indicator shows.
 */
data class EditFilterIndicatorState(
    val isAutoUse: Boolean = false,
    val currentFilter: FilterBean? = null,
    val uiProperties: UiProperties = UiProperties.UiPropertiesDefault()
) : UiState(uiProperties)
