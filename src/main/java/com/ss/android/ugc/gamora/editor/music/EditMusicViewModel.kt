package com.ss.android.ugc.gamora.editor.music

import com.bytedance.ui_component.LifecycleAwareViewModel

/**
 * The edit page's music view model: the music component's (its api, MusicService; its panel shows
 * while the state's uiProperties are visible), and the one the activity's music scenes share.
 */
class EditMusicViewModel : LifecycleAwareViewModel<EditMusicState>(), MusicService {
    override fun createInitialState(): EditMusicState = EditMusicState()
}
