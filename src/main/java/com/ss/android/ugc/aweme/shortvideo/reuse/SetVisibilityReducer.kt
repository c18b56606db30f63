package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.BooleanEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Writes show into visibility as a new BooleanEvent, so setting the same value twice still yields
 * a new event object.
 */
class SetVisibilityReducer(private val show: Boolean) : (MainReuseViewState) -> MainReuseViewState {
    override fun invoke(state: MainReuseViewState): MainReuseViewState {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false,
                179038)
        if (result.isSupported) {
            return result.result as MainReuseViewState
        }
        return state.copy(
                visibility = BooleanEvent(show)
        )
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
