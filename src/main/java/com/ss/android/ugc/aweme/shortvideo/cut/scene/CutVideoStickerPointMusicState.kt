package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.ViewState

/**
 * State of the stick-point music panel: its show and dismiss animations, its music dialog and
 * whether its music is loading.
 */
data class CutVideoStickerPointMusicState(
    val showAnimateEvent: JediBooleanEvent? = null,
    val dismissAnimateEvent: JediBooleanEvent? = null,
    val musicDialogVisibleEvent: JediBooleanEvent? = null,
    val loading: Boolean = false
) : ViewState
