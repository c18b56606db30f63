/*
 * Returns a copy of the filter indicator state with its UI properties switched to the shown value.
 */
package com.ss.android.ugc.gamora.editor.filter.indicator

import com.bytedance.ui_component.UiProperties

object ShowIndicatorUpdate : (EditFilterIndicatorState)->EditFilterIndicatorState {

    override fun invoke(state: EditFilterIndicatorState): EditFilterIndicatorState {
        return state.copy(uiProperties = UiProperties.UiPropertiesShown())
    }
}
