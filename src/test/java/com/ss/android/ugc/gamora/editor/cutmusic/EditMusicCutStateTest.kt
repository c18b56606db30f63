/*
 * Chains three cut-music reducers onto a default state and checks that each later reducer keeps
 * the fields set by the earlier ones, while the lyric entry also switches the panel to shown.
 */
package com.ss.android.ugc.gamora.editor.cutmusic

import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The music-cut panel's reducers: the cut segment, the video length and the lyric entry. */
class EditMusicCutStateTest {

    @Test
    fun enteringFromTheLyricStickerShowsThePanelAndKeepsTheCutSegment() {
        val wave = AudioWaveData("music.mp3", floatArrayOf(0.5f))
        // Applied innermost first: the cut segment, then the 15000 video length, then the lyric
        // flag, each reducer taking a state and returning the next one.
        val state = SetEnterFromLyric(true)(SetVideoLength(15000)(SetCutSegment(wave, 15000, 3000)(EditMusicCutState())))

        assertEquals(Triple(wave, 15000, 3000), MusicWaveDataProperty.get(state))
        assertEquals(15000, VideoLengthProperty.get(state))
        assertTrue(state.enterFromLyric)
        assertTrue(state.uiProperties is UiProperties.Show)
    }
}
