package com.ss.android.ugc.gamora.editor.music

import com.bytedance.jedi.arch.ValueEvent
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.shortvideo.AVMusic

/** The edit page's music: the music picked (null when it was taken off), told once to its subscribers. */
data class EditMusicState(val selectMusic: ValueEvent<AVMusic?>? = null) : ViewState
