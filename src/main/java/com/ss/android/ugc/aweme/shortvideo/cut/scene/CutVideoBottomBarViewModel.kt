package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediViewModel

/**
 * The cut screen's bottom bar: the kept duration in seconds.
 */
class CutVideoBottomBarViewModel : JediViewModel<CutVideoBottomBarState>() {
    override fun defaultState(): CutVideoBottomBarState = CutVideoBottomBarState()

    fun setSelectedTime(seconds: Float) {
        setState { copy(selectTime = seconds) }
    }
}
