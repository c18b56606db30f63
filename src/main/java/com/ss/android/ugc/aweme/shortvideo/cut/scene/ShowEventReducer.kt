/*
 * Reducer that puts a new JediBooleanEvent wrapping isShow into showEvent of a copied title-bar
 * state.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent

class ShowEventReducer(private val isShow: Boolean)
    : (CutVideoTitleBarState) -> CutVideoTitleBarState {
    override fun invoke(state: CutVideoTitleBarState) =
            state.copy(showEvent = JediBooleanEvent(isShow))
}
