package com.ss.android.ugc.gamora.editor.toolbar

/**
 * A null value replaces string with null rather than keeping the previous text.
 */
class SetStringValue(private val value: String?) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(string = value)
}
