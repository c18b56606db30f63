/*
 * Stateless singleton reducer that returns a copy of MainReuseViewState with ui set to the B
 * variant. Because it is an object, one shared instance serves every dispatch.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.ui_component.UiProperties
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SetComponentBReducer : (MainReuseViewState) -> MainReuseViewState {
    override fun invoke(state: MainReuseViewState): MainReuseViewState {
        // A Robust patch set in changeQuickRedirect can take over the call, and its returned state
        // is used as is.
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false,
                179040)
        if (result.isSupported) {
            return result.result as MainReuseViewState
        }
        // Switches ui to UiPropertiesB, and SetComponentAReducer restores the default.
        // Other fields are untouched.
        return state.copy(
                ui = UiProperties.UiPropertiesB()
        )
    }
    /**
     * Static field that PatchProxy reads. While it is null, invoke runs its own body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
