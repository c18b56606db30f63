package com.ss.android.ugc.gamora.editor.toolbar

/**
 * Only bool2 is written; bool1 and the other fields pass through unchanged.
 */
class SetBooleanValueB(private val value: Boolean) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(bool2 = value)
}
