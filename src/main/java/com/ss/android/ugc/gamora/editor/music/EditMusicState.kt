package com.ss.android.ugc.gamora.editor.music

import com.bytedance.jedi.arch.ValueEvent
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * The edit page's music: whether its panel shows (uiProperties), whether a tap on the music entry
 * opened it (isFromClick), and the music picked (null when it was taken off), told once to its
 * subscribers.
 */
data class EditMusicState(
    val uiProperties: UiProperties = UiProperties.Initial(),
    val selectMusic: ValueEvent<AVMusic?>? = null,
    val isFromClick: Boolean = false
) : UiState(uiProperties)
