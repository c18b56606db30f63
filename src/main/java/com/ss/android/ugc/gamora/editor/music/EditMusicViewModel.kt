package com.ss.android.ugc.gamora.editor.music

import com.bytedance.jedi.arch.JediViewModel

/** The edit page's music view model, shared by the activity's music scenes. */
class EditMusicViewModel : JediViewModel<EditMusicState>() {
    override fun defaultState(): EditMusicState = EditMusicState()
}
