/*
 * Reducer that copies the state with only videoLength replaced.
 */
package com.ss.android.ugc.gamora.editor.cutmusic

class SetVideoLength(private val videoLength: Int) : (EditMusicCutState) -> EditMusicCutState {
    override fun invoke(state: EditMusicCutState) =
        state.copy(videoLength = videoLength)
}
