/*
 * Reducer that records the lyric entry flag and also sets uiProperties to UiProperties.Show(),
 * whatever the flag's value.
 */
package com.ss.android.ugc.gamora.editor.cutmusic

import com.bytedance.ui_component.UiProperties

class SetEnterFromLyric(private val enterFromLyric: Boolean) : (EditMusicCutState) -> EditMusicCutState {
    override fun invoke(state: EditMusicCutState) =
        state.copy(enterFromLyric = enterFromLyric, uiProperties = UiProperties.Show())
}
