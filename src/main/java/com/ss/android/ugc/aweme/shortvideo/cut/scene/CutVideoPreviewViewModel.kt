package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediViewModel

/**
 * The cut screen's preview: the room the panels below leave it (margin) and the size it got.
 */
class CutVideoPreviewViewModel : JediViewModel<CutVideoPreviewState>() {
    override fun defaultState(): CutVideoPreviewState = CutVideoPreviewState()

    fun setMargin(margin: Int) {
        setState(SetMarginReducer(margin))
    }

    fun setPreviewSize(width: Int, height: Int) {
        setState(SetPreviewSizeReducer(width, height))
    }
}
