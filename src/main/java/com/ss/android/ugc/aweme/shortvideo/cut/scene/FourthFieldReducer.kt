/*
 * Reducer that returns a copy of the title-bar state with fourthField replaced by value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

class FourthFieldReducer(private val value: Boolean)
    : (CutVideoTitleBarState) -> CutVideoTitleBarState {

    override fun invoke(state: CutVideoTitleBarState) =
            state.copy(fourthField = value)
}
