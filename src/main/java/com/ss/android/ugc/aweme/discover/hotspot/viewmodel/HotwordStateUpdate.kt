/*
 * Reducer that returns a copy of the state with only hotword replaced.
 */
package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HotwordStateUpdate(private val  hotword: String) : Function1<HotSpotMainState, HotSpotMainState> {
    override fun invoke(state: HotSpotMainState): HotSpotMainState {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 85804)
        // When the proxy handles the call, its result is cast and returned in place of the copy.
        if (result.isSupported) {
            return result.result as HotSpotMainState
        }
        return state.copy(hotword = hotword)
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =null
    }
}
