package com.ss.android.ugc.gamora.editor.toolbar

/**
 * A null value replaces backTipText with null rather than keeping the previous text.
 */
class SetBackTipText(private val value: String?) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(backTipText = value)
}
