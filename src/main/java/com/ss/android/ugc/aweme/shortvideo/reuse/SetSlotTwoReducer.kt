package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.JediUnitEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SetSlotTwoReducer : (MainReuseViewState) -> MainReuseViewState {

    override fun invoke(state: MainReuseViewState): MainReuseViewState {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false,
                179032)
        if (result.isSupported) {
            return result.result as MainReuseViewState
        }
        // Replaces addScene with a fresh JediUnitEvent. Copy leaves every other field of
        // the state as it was.
        return state.copy(
                addScene = JediUnitEvent()
        )
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
