package com.ss.android.ugc.gamora.editor.cutmusic

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData

/**
 * View model of the editor's music-cut panel, shared by its component and scene: the music's
 * segment (its wave, length and chosen start, in ms), the video's length and whether the panel
 * was opened from the lyric sticker, which also shows the panel.
 */
class EditMusicCutViewModel : LifecycleAwareViewModel<EditMusicCutState>(), EditMusicCutActions {

    override fun createInitialState(): EditMusicCutState = EditMusicCutState()

    override fun setVideoLength(videoLength: Int) {
        setState { SetVideoLength(videoLength)(this) }
    }

    override fun setMusicSegment(bean: AudioWaveData, length: Int, start: Int) {
        setState { SetCutSegment(bean, length, start)(this) }
    }

    override fun setEnterFromLyric(enterFromLyric: Boolean) {
        setState { SetEnterFromLyric(enterFromLyric)(this) }
    }

    /** Moves the cut's start within the music, so that the video's length still fits after it. */
    fun setStart(start: Int) {
        setState {
            val segment = musicWaveData ?: return@setState this
            val last = maxOf(0, segment.second - videoLength)
            SetCutSegment(segment.first, segment.second, start.coerceIn(0, last))(this)
        }
    }

    fun hide() {
        setState { copy(uiProperties = UiProperties.Default()) }
    }
}
