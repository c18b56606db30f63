package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.ui_component.UiProperties
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SetComponentAReducer : (MainReuseViewState) -> MainReuseViewState {
    override fun invoke(state: MainReuseViewState): MainReuseViewState {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false,
                179039)
        if (result.isSupported) {
            return result.result as MainReuseViewState
        }
        // Resets ui to the default variant. SetComponentBReducer switches it to
        // UiPropertiesB instead, and each call builds a new instance.
        return state.copy(
                ui = UiProperties.UiPropertiesDefault()
        )
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
