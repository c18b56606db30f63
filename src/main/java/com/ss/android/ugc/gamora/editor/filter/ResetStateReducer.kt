/*
 * Singleton reducer that puts a newly built ClearAudioEffectAction into the state each time it
 * runs.
 */
package com.ss.android.ugc.gamora.editor.filter

import com.bytedance.jedi.arch.ClearAudioEffectAction

object ResetStateReducer : (EditFilterState) -> EditFilterState {
    override fun invoke(state: EditFilterState): EditFilterState {
        return state.copy(
            clearAudioEffectAction = ClearAudioEffectAction()
        )
    }
}
