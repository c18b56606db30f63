package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.JediViewModel

/** The cut screen's timeline: in stick-point mode a drag slides the open clip's window. */
class CutVideoEditViewModel : JediViewModel<CutVideoEditState>() {
    override fun defaultState(): CutVideoEditState = CutVideoEditState()

    fun changeStickPointSlideMode(slideMode: Boolean) {
        setState { copy(changeStickPointSlideModeEvent = JediBooleanEvent(slideMode)) }
    }
}
