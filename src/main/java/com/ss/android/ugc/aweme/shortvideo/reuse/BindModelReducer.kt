package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Stores mainReuseModel in addDataEvent, wrapped in a new Event per call. Copy keeps the other state
 * fields.
 */
class BindModelReducer(private val mainReuseModel: MainReuseModel) : (MainReuseViewState) -> MainReuseViewState {
    override fun invoke(state: MainReuseViewState): MainReuseViewState {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false,
                179036)
        if (result.isSupported) {
            return result.result as MainReuseViewState
        }
        return state.copy(
                addDataEvent = Event(mainReuseModel)
        )
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
