package com.ss.android.ugc.gamora.editor.toolbar

/**
 * This sets string2 and leaves string, which SetStringValue writes, untouched.
 */
class SetStringValueB(private val value: String?) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(string2 = value)
}
