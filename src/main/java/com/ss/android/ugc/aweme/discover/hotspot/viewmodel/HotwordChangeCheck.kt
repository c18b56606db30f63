/*
 * Sets the pushChange flag once the repository's hotSearch no longer equals the given hotword.
 */
package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HotwordChangeCheck(private val viewModel: HotSpotMainViewModel, private val hotword: String) : Function1<HotSpotMainState, Unit> {
    override fun invoke(state: HotSpotMainState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 85803).isSupported) {
            return
        }
        // Once the flag is set, later checks return here. Nothing in this class clears it.
        if (state.pushChange) {
            return
        }
        if (viewModel.hotSpotRepository.hotSearch != hotword) {
            viewModel.setState { copy(pushChange = true) }
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =null
    }
}
