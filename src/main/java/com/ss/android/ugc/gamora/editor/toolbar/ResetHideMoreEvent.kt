package com.ss.android.ugc.gamora.editor.toolbar

import com.bytedance.jedi.arch.ClearAudioEffectAction

/**
 * Only hideMoreEvent changes; copy carries every other field of the state over unchanged.
 */
object ResetHideMoreEvent : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(
            hideMoreEvent = ClearAudioEffectAction()
       )
}
