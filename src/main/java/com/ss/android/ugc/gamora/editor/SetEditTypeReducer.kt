package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.ValueEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Constructor is internal, so only this module creates it. It returns a copy with only editType
 * set from ValueEvent(type).
 */
class SetEditTypeReducer internal constructor(private val type: Int) : (EditState) -> EditState {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: EditState): EditState {
        // Robust hotfix hook: an installed patch may supply the result instead
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 204963)
        if (result.isSupported) {
            return result.result as EditState
        }
        return state.copy(editType = ValueEvent(type))
    }
}
