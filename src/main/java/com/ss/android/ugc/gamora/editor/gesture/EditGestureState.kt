package com.ss.android.ugc.gamora.editor.gesture

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

/** The gesture layer's state: it shows over the preview from the start. */
data class EditGestureState(
    override val ui: UiProperties = UiProperties.Show()
) : UiState(ui)
