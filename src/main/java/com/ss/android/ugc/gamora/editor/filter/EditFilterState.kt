package com.ss.android.ugc.gamora.editor.filter

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.ValueEvent
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * State of the editor's filter panel: the filters by category, the current one, whether the
 * preview swipe switches filters, and the one-shot show and reset events.
 */
data class EditFilterState(
    val uiProperties: UiProperties = UiProperties.UiPropertiesDefault(),
    val filterMap: Map<EffectCategoryResponse, List<Filter>> = emptyMap(),
    val curFilter: Filter? = null,
    val enableGesture: Boolean = true,
    val showPanelEvent: ValueEvent<Boolean>? = null,
    val clearAudioEffectAction: ClearAudioEffectAction? = null
) : UiState(uiProperties)
