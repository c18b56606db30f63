/*
 * Reducer for CutVideoListState that returns a copy with only animateEnabled replaced, unless the
 * hot-patch hook reports support, in which case the hook's result is returned instead.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * This class writes animateEnabled from isAnimate as a JediBooleanEvent.
 */
class AnimateEnabledUpdate(
    private val isAnimate: Boolean
) : Function1<CutVideoListState, CutVideoListState> {
    companion object {
        // Hot-patch redirect consulted by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    override fun invoke(state: CutVideoListState): CutVideoListState {
        val proxy = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 172514)
        return if (proxy.isSupported) {
            proxy.result as CutVideoListState
        } else {
            // Other fields carry over unchanged; for example, isAnimate = true yields
            // animateEnabled = JediBooleanEvent(true).
            state.copy(animateEnabled = JediBooleanEvent(isAnimate))
        }
    }
}
