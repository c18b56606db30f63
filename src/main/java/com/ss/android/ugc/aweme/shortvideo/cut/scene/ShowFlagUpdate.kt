package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Reducer that returns a copy with only showFlag replaced by JediBooleanEvent(isShow). Every other field carries
 * over from the given state.
 */
class ShowFlagUpdate(
    private val isShow: Boolean
) : Function1<CutVideoListState, CutVideoListState> {
    companion object {
        // Hot-patch redirect consulted by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    override fun invoke(state: CutVideoListState): CutVideoListState {
        val proxy = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 172512)
        // If a hot patch claims this call, its result is returned and the copy is skipped.
        return if (proxy.isSupported) {
            proxy.result as CutVideoListState
        } else {
            state.copy(showFlag = JediBooleanEvent(isShow))
        }
    }
}
