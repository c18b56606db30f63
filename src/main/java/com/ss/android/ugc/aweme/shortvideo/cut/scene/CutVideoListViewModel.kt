package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediViewModel

/** The cut screen's clip list: whether it is in stick-point mode. */
class CutVideoListViewModel : JediViewModel<CutVideoListState>() {
    override fun defaultState(): CutVideoListState = CutVideoListState()

    fun setStickPointMode(isStickPointMode: Boolean) {
        setState(StickPointModeUpdate(isStickPointMode))
    }
}
