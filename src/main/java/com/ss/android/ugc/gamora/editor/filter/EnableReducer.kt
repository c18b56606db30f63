/*
 * Reducer that returns a copy of the state with enableGesture set to enable.
 */
package com.ss.android.ugc.gamora.editor.filter

class EnableReducer(val enable: Boolean) : (EditFilterState) -> EditFilterState {
    override fun invoke(state: EditFilterState): EditFilterState {
        return state.copy(enableGesture = enable)
    }
}
