/*
 * Reducer for CutVideoListState that replaces only stickPointMode; StickPointModeUpdate writes the
 * same field through the same copy call.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * This class writes stickPointMode as a JediBooleanEvent.
 */
class StickPointModeFlagUpdate(
    private val isStickPointMode: Boolean
) : Function1<CutVideoListState, CutVideoListState> {
    companion object {
        // Hot-patch redirect consulted by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    override fun invoke(state: CutVideoListState): CutVideoListState {
        // If the hook reports support, its result is cast and returned and the copy below never
        // runs.
        val proxy = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 172521)
        return if (proxy.isSupported) {
            proxy.result as CutVideoListState
        } else {
            state.copy(stickPointMode = JediBooleanEvent(isStickPointMode))
        }
    }
}
