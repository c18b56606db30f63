package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ViewState

/**
 * State of the whole cut screen: the request to go on to the next step.
 */
data class CutVideoState(
    val nextEvent: JediUnitEvent? = null
) : ViewState
