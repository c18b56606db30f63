package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.JediUnitEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Stateless singleton. It returns a copy with only voiceChangerZip replaced by JediUnitEvent(), leaving the
 * passed-in state as it was.
 */
object ResetVoiceChangerZipReducer : (EditState) -> EditState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: EditState): EditState {
        // Robust hotfix hook: an installed patch may supply the result instead
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 204974)
        if (result.isSupported) {
            return result.result as EditState
        }
        return state.copy(voiceChangerZip = JediUnitEvent())
    }
}
