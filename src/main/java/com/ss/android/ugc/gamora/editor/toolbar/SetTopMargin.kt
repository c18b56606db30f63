package com.ss.android.ugc.gamora.editor.toolbar

/**
 * Any Int, including zero or a negative number, goes into topMargin without a range check.
 */
class SetTopMargin(private val value: Int) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(topMargin = value)
}
