/*
 * Holds only UI properties, which start as UiPropertiesDefault; the view model swaps them by copy.
 */
package com.ss.android.ugc.gamora.editor.subtitle

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

data class EditSubtitleState(
    override val ui: UiProperties = UiProperties.UiPropertiesDefault()
) : UiState(ui)
