package com.ss.android.ugc.gamora.editor.toolbar

/**
 * bottomHeight takes value with no bounds check, and topMargin stays as it was.
 */
class SetBottomHeight(private val value: Int) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(bottomHeight = value)
}
