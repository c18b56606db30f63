package com.ss.android.ugc.gamora.editor.toolbar

/**
 * Only listB is set and listA keeps its value; an empty list resets listB.
 */
class SetListValueB(private val value: List<*>) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(listB = value)
}
