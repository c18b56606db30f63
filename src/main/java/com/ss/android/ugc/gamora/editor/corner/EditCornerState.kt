package com.ss.android.ugc.gamora.editor.corner

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

/**
 * The corner layer's state: whether its views take input, and the margins that keep its top and
 * bottom rows clear of the editor's title and tool bars.
 */
data class EditCornerState(
    override val ui: UiProperties = UiProperties.UiPropertiesDefault(),
    val enabled: Boolean = false,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0
) : UiState(ui)
