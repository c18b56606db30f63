package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediUnitEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The reducer holds no state, so one shared object serves every caller. It replaces only
 * audioAction with a fresh JediUnitEvent().
 */
object ResetStateUpdate : Function1<CutVideoListState, CutVideoListState> {
    // Hot-patch redirect consulted by PatchProxy
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    
    override fun invoke(state: CutVideoListState): CutVideoListState {
        val proxy = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 172513)
        return if (proxy.isSupported) {
            proxy.result as CutVideoListState
        } else {
            state.copy(audioAction = JediUnitEvent())
        }
    }
}
