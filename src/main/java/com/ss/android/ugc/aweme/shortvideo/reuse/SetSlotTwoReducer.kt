package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SetSlotTwoReducer : (MainReuseViewState) -> MainReuseViewState {

    override fun invoke(state: MainReuseViewState): MainReuseViewState {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false,
                179032)
        if (result.isSupported) {
            return result.result as MainReuseViewState
        }
        // Replaces slotTwo with a fresh ClearAudioEffectAction. Copy leaves every other field of
        // the state as it was.
        return state.copy(
                slotTwo = ClearAudioEffectAction()
        )
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
