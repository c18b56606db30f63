/*
 * Singleton reducer that marks removeScene with a new JediUnitEvent on each dispatch, so observers
 * of that event see a new object every time the reducer runs.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.JediUnitEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SetSlotThreeReducer : (MainReuseViewState) -> MainReuseViewState {
    override fun invoke(state: MainReuseViewState): MainReuseViewState {
        // A Robust patch that reports support returns its own state, and the removeScene update is
        // skipped.
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false,
                179035)
        if (result.isSupported) {
            return result.result as MainReuseViewState
        }
        // Only removeScene changes, and a new action instance is built per call.
        return state.copy(
                removeScene = JediUnitEvent()
        )
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
