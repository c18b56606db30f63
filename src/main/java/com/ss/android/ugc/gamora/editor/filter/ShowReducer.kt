/*
 * Reducer that wraps show in a fresh ValueEvent on every call, so repeating the same value still
 * yields a new event object.
 */
package com.ss.android.ugc.gamora.editor.filter

import com.bytedance.jedi.arch.ValueEvent

class ShowReducer(val show: Boolean) : (EditFilterState) -> EditFilterState {

    override fun invoke(state: EditFilterState): EditFilterState {
        return state.copy(showPanelEvent = ValueEvent(show))
    }
}
