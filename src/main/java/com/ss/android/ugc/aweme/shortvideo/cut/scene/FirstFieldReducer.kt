/*
 * Reducer that returns a copy of the title-bar state with firstField replaced by value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

class FirstFieldReducer(private val value: Boolean)
    : (CutVideoTitleBarState) -> CutVideoTitleBarState {

    override fun invoke(state: CutVideoTitleBarState) =
            state.copy(firstField = value)
}
