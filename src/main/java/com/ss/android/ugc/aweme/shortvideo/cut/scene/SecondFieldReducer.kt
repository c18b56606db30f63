/*
 * Reducer that returns a copy of the title-bar state with secondField replaced by value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

class SecondFieldReducer(private val value: Boolean)
    : (CutVideoTitleBarState) -> CutVideoTitleBarState {

    override fun invoke(state: CutVideoTitleBarState) =
            state.copy(secondField = value)
}
