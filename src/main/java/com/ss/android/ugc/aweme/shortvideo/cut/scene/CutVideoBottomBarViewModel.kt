package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediViewModel

/**
 * The cut screen's bottom bar: the kept duration in seconds, hidden and faded while an end of the
 * timeline is dragged, and the speed and rotate buttons of an open clip.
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

    /** The speed and rotate buttons of an open clip's panel: shown and usable, the speeds unchecked. */
    fun setClipActionsShown(shown: Boolean) {
        setState {
            copy(speedVisible = shown, speedEnable = shown, speedChecked = false, rotateVisible = shown, rotateEnable = shown)
        }
    }

    fun setSpeedChecked(checked: Boolean) {
        setState { copy(speedChecked = checked) }
    }
}
