package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SetSlotFiveReducer : (MainReuseViewState) -> MainReuseViewState {

    override fun invoke(state: MainReuseViewState): MainReuseViewState {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false,
                179037)
        if (result.isSupported) {
            return result.result as MainReuseViewState
        }
        // A new ClearAudioEffectAction is built per call rather than reusing one, and only
        // slotFive changes.
        return state.copy(
                slotFive = ClearAudioEffectAction()
        )
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
