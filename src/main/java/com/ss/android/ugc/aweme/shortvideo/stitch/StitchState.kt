package com.ss.android.ugc.aweme.shortvideo.stitch

import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ViewState

/**
 * State of the stitch screen: the request to leave it.
 */
data class StitchState(
    val quitEvent: JediUnitEvent? = null
) : ViewState
