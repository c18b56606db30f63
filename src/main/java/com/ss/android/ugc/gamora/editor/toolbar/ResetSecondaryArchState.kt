package com.ss.android.ugc.gamora.editor.toolbar

import com.bytedance.jedi.arch.n

/**
 * Like ResetArchState, but it resets clearCollectionBarAction; all other fields keep their values.
 */
object ResetSecondaryArchState : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(
            clearCollectionBarAction = n()
       )
}
