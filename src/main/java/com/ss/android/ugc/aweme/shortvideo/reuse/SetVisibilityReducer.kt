package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.JediBooleanEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Writes show into speedLayoutShow as a new JediBooleanEvent, so setting the same value twice still yields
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
                speedLayoutShow = JediBooleanEvent(show)
        )
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
