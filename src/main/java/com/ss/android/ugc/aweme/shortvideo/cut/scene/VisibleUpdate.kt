/*
 * Reducer for CutVideoListState that sets the plain visible field to the boolean captured at
 * construction, unless the hot-patch hook reports support and supplies the result.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VisibleUpdate(
    private val visible: Boolean
) : Function1<CutVideoListState, CutVideoListState> {
    companion object {
        // Hot-patch redirect consulted by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    override fun invoke(state: CutVideoListState): CutVideoListState {
        val proxy = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 172519)
        return if (proxy.isSupported) {
            proxy.result as CutVideoListState
        } else {
            // VisibleUpdate(true) on a state with visible = false yields a copy with visible =
            // true; nothing else changes.
            state.copy(visible = visible)
        }
    }
}
