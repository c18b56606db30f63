package com.ss.android.ugc.gamora.editor.toolbar

import android.view.View

/**
 * A null view is accepted and replaces whatever promptMusicView the state held.
 */
class SetPromptMusicView(private val view: View?) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(promptMusicView = view)
}
