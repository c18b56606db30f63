package com.ss.android.ugc.gamora.editor.music

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties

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
}
