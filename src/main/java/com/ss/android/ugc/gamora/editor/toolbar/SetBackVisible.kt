package com.ss.android.ugc.gamora.editor.toolbar

/**
 * backVisible is written even when it already equals value; there is no change check.
 */
class SetBackVisible(private val value: Boolean) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(backVisible = value)
}
