package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.JediUnitEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SetSlotFiveReducer : (MainReuseViewState) -> MainReuseViewState {

    override fun invoke(state: MainReuseViewState): MainReuseViewState {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false,
                179037)
        if (result.isSupported) {
            return result.result as MainReuseViewState
        }
        // A new JediUnitEvent is built per call rather than reusing one, and only
        // relayoutBottomMargin changes.
        return state.copy(
                relayoutBottomMargin = JediUnitEvent()
        )
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
