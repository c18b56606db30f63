package com.ss.android.ugc.gamora.editor.multiedit

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

/** The multi-clip edit's state: only its UI properties (hidden until shown). */
data class MultiEditState(
    override val ui: UiProperties = UiProperties.UiPropertiesDefault()
) : UiState(ui)
