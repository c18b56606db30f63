package com.ss.android.ugc.gamora.recorder.sticker.panel

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

/** The record sticker panel's state: how it shows (hidden at first). */
data class StickerPanelState(
    val uiProperties: UiProperties = UiProperties.Default()
) : UiState(uiProperties)
