package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediViewModel

/**
 * The cut screen's bottom bar: the kept duration in seconds, hidden and faded while an end of the
 * timeline is dragged.
 */
class CutVideoBottomBarViewModel : JediViewModel<CutVideoBottomBarState>() {
    override fun defaultState(): CutVideoBottomBarState = CutVideoBottomBarState()

    fun setSelectedTime(seconds: Float) {
        setState { copy(selectTime = seconds) }
    }

    fun setBarHidden(hidden: Boolean) {
        setState { copy(barHidden = hidden) }
    }

    fun setFadeProgress(progress: Float) {
        setState { copy(fadeProgress = progress) }
    }
}
