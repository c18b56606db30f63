package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.ValueEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.toolbar.ChangeBanMusicNextStepModel

/**
 * Returns a copy with only isFirstPublish taken from ValueEvent(model); every other field keeps its value.
 */
class SetModelReducer(private val model: ChangeBanMusicNextStepModel) : (EditState) -> EditState {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: EditState): EditState {
        // Robust hotfix hook: an installed patch may supply the result instead
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 204971)
        if (result.isSupported) {
            // The cast throws ClassCastException if a patch supplies anything other than an
            // EditState.
            return result.result as EditState
        }
        return state.copy(isFirstPublish = ValueEvent(model))
    }
}
