package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.JediUnitEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Stateless singleton, so one instance serves every dispatch. It returns a copy with only
 * autoSoundZip set to JediUnitEvent().
 */
object ResetAutoSoundZipReducer : (EditState) -> EditState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: EditState): EditState {
        // Robust hotfix hook: an installed patch may supply the result instead
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 204972)
        if (result.isSupported) {
            return result.result as EditState
        }
        return state.copy(autoSoundZip = JediUnitEvent())
    }
}
