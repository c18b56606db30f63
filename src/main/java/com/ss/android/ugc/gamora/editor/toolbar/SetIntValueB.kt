package com.ss.android.ugc.gamora.editor.toolbar

/**
 * intB takes value with no bounds check, and intA stays as it was.
 */
class SetIntValueB(private val value: Int) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(intB = value)
}
