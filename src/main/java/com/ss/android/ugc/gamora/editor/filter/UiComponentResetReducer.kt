/*
 * Singleton reducer that sets uiProperties to a new UiProperties.Reset instance on each call.
 */
package com.ss.android.ugc.gamora.editor.filter

import com.bytedance.ui_component.UiProperties

object UiComponentResetReducer: (EditFilterState)->EditFilterState{
    override fun invoke(state: EditFilterState): EditFilterState {
        return state.copy(uiProperties = UiProperties.Reset())
    }
}
