package com.ss.android.ugc.gamora.editor.toolbar

import com.bytedance.jedi.arch.ClearAudioEffectAction

/**
 * Like ResetHideMoreEvent, but it resets chooseMusicHighlightAnim; all other fields keep their values.
 */
object ResetChooseMusicHighlightAnim : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(
            chooseMusicHighlightAnim = ClearAudioEffectAction()
       )
}
