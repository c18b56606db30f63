package com.ss.android.ugc.aweme.editSticker.text

import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ViewState

/**
 * The text sticker editor's state: whether its guide shows, a request to take all text stickers
 * off, and a tap on a sticker's time (duration) control.
 */
data class EditTextStickerViewState(
    val guideViewVisibility: JediBooleanEvent? = null,
    val removeAllStickerEvent: JediUnitEvent? = null,
    val timeClickListener: Event<Unit>? = null
) : ViewState
