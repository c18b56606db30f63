/*
 * Builds a state reducer that stores the music segment as one triple of wave data, length and
 * start.
 */
package com.ss.android.ugc.gamora.editor.cutmusic

import com.ss.android.ugc.aweme.shortvideo.AudioWaveData

class SetCutSegment(
    private val bean: AudioWaveData,
    private val length: Int,
    private val start: Int
) : (EditMusicCutState) -> EditMusicCutState {
    /**
     * Returns a copy, so every other state field is left unchanged.
     */
    override fun invoke(state: EditMusicCutState) =
        state.copy(musicWaveData = Triple(bean, length, start))
}
