package com.ss.android.ugc.gamora.editor.toolbar

/**
 * Only backTipVisible is written; backVisible and the other fields pass through unchanged.
 */
class SetBackTipVisible(private val value: Boolean) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(backTipVisible = value)
}
