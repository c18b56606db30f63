package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ViewState

/**
 * State of the whole cut screen: the request to go on to the next step, and whether the screen is
 * locked (then no adjustment is reported).
 */
data class CutVideoState(
    val nextEvent: JediUnitEvent? = null,
    val isLocked: Boolean = false
) : ViewState
