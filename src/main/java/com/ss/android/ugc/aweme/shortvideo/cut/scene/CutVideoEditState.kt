package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ViewState

/**
 * State of the cut screen's timeline: switching the stick-point slide mode and redrawing the
 * play boundary.
 */
data class CutVideoEditState(
    val changeStickPointSlideModeEvent: JediBooleanEvent? = null,
    val updatePlayBoundaryEvent: JediUnitEvent? = null
) : ViewState
