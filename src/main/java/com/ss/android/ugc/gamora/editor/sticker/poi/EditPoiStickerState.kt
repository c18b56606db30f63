/*
 * Holds the POI sticker's UI state: an optional help-box event object, null by default, and a view
 * alpha of 1 by default.
 */
package com.ss.android.ugc.gamora.editor.sticker.poi

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

data class EditPoiStickerState(
    val hideHelpBoxEvent: ClearAudioEffectAction? = null,
    val viewAlpha: Float = 1F,
    override val ui: UiProperties = UiProperties.UiPropertiesDefault(),
) :
    UiState(ui)
