package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.JediUnitEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Stateless singleton. It returns a copy with only showDefaultFeedPreview replaced by JediUnitEvent(), and
 * other fields pass through unchanged.
 */
object ResetShowDefaultFeedPreviewReducer : (EditState) -> EditState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: EditState): EditState {
        // Robust hotfix hook: an installed patch may supply the result instead
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 204979)
        if (result.isSupported) {
            return result.result as EditState
        }
        return state.copy(showDefaultFeedPreview = JediUnitEvent())
    }
}
