package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.ValueEvent
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * State of the editor's info-sticker panel: whether it shows, the sticker picked with its extra
 * data, the extra data fetched for a sticker, and the one-shot error events of those fetches.
 */
data class EditStickerPanelState(
    val uiProperties: UiProperties = UiProperties.UiPropertiesDefault(),
    val panelShown: JediBooleanEvent? = null,
    val dialogComponent: UiProperties? = null,
    val selectedEffect: ValueEvent<Pair<Effect, String>>? = null,
    val effectExtra: ValueEvent<Pair<Effect, String>>? = null,
    val locationErrorEvent: ClearAudioEffectAction? = null,
    val temperatureErrorEvent: ClearAudioEffectAction? = null
) : UiState(uiProperties)
