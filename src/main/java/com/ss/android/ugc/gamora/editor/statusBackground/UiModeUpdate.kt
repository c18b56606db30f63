/*
 * Acts as a state reducer that replaces only the ui properties: dark ones when built with isDark
 * true, default ones otherwise. The selected media is kept unchanged.
 */
package com.ss.android.ugc.gamora.editor.statusBackground

import com.bytedance.ui_component.UiProperties.UiPropertiesDark
import com.bytedance.ui_component.UiProperties.UiPropertiesDefault

class UiModeUpdate(
    private val isDark: Boolean
) : (StatusBackgroundState) -> StatusBackgroundState {

    override fun invoke(state: StatusBackgroundState): StatusBackgroundState {
        val ui = if (isDark) UiPropertiesDark() else UiPropertiesDefault()
        return state.copy(ui = ui)
    }

}
