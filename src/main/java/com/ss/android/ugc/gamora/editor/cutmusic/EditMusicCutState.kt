package com.ss.android.ugc.gamora.editor.cutmusic

import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData

/**
 * The music-cut panel's state: the cut segment as (wave data, length, start), the video's length
 * and whether the panel was opened from the lyric sticker.
 */
data class EditMusicCutState(
    val uiProperties: UiProperties = UiProperties.Initial(),
    val musicWaveData: Triple<AudioWaveData, Int, Int>? = null,
    val videoLength: Int = 0,
    val enterFromLyric: Boolean = false
) : UiState(uiProperties)
