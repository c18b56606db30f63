/*
 * Returns a copy of the filter indicator state whose UI properties are reset to the default value.
 */
package com.ss.android.ugc.gamora.editor.filter.indicator

import com.bytedance.ui_component.UiProperties

object ClearIndicatorUpdate : (EditFilterIndicatorState)->EditFilterIndicatorState {

    override fun invoke(state: EditFilterIndicatorState): EditFilterIndicatorState {
        return state.copy(uiProperties = UiProperties.UiPropertiesDefault())
    }

}
