/*
 * Holds the add-text UI properties plus the top margin and bottom bar height, both defaulting to
 * zero.
 */
package com.ss.android.ugc.gamora.editor.story

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState

data class EnhanceAddTextState(
    override val ui: UiProperties,
    val topMargin: Int = 0,
    val bottomBarHeight: Int = 0
) : UiState(ui)
