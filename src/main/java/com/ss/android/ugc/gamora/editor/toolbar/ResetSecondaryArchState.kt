package com.ss.android.ugc.gamora.editor.toolbar

import com.bytedance.jedi.arch.ClearAudioEffectAction

/**
 * Like ResetArchState, but it resets chooseMusicHighlightAnim; all other fields keep their values.
 */
object ResetSecondaryArchState : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(
            chooseMusicHighlightAnim = ClearAudioEffectAction()
       )
}
