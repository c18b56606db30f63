package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

/** State of the editor's sticker layer (EditStickerScene): how its view is shown. */
data class EditStickerState(
    override val ui: UiProperties = UiProperties.UiPropertiesDefault()
) : UiState(ui)
