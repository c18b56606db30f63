package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData
import com.bytedance.jedi.arch.JediViewModel

/**
 * The cut screen's speed bar: whether it is shown and usable, and how far it is faded out
 * (0 shown, 1 gone) while a timeline end is dragged.
 */
class CutVideoSpeedViewModel : JediViewModel<CutVideoSpeedState>() {
    val fadeProgress = MutableLiveData<Float>()

    override fun defaultState(): CutVideoSpeedState = CutVideoSpeedState()

    fun setFadeProgress(progress: Float) {
        fadeProgress.value = progress
    }

    fun setVisible(visible: Boolean) {
        setState { copy(enable = visible, visible = visible) }
    }
}
