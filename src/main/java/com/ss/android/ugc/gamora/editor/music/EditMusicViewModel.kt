package com.ss.android.ugc.gamora.editor.music

import com.bytedance.jedi.arch.ValueEvent
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * The edit page's music view model: the music component's (its api, MusicService; its panel shows
 * while the state's uiProperties are visible), and the one the activity's music scenes share.
 */
class EditMusicViewModel : LifecycleAwareViewModel<EditMusicState>(), MusicService {
    override fun createInitialState(): EditMusicState = EditMusicState()

    override fun show(fromClick: Boolean) {
        setState { copy(uiProperties = UiProperties.Visible(), isFromClick = fromClick) }
    }

    override fun hide() {
        setState { copy(uiProperties = UiProperties.Default()) }
    }

    /** Tells the music picked, or null when it was taken off (the choose-music pill, the bottom bar's mark). */
    fun selectMusic(music: AVMusic?) {
        setState { copy(selectMusic = ValueEvent(music)) }
    }
}
