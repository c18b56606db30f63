package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.ViewState

/**
 * State of the cut screen's title bar: four switches, whether it shows, and its animation.
 */
data class CutVideoTitleBarState(
    val firstField: Boolean = false,
    val secondField: Boolean = false,
    val thirdField: Boolean = false,
    val fourthField: Boolean = false,
    val showEvent: JediBooleanEvent? = null,
    val animateTitleBarEvent: JediBooleanEvent? = null
) : ViewState
