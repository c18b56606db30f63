package com.ss.android.ugc.gamora.editor.toolbar

/**
 * The parameter is non-null, so an empty list is the way to reset listA.
 */
class SetListValueA(private val value: List<*>) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(listA = value)
}
