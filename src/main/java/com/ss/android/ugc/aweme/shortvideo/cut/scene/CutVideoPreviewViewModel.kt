package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData
import com.bytedance.jedi.arch.JediViewModel

/**
 * The cut screen's preview: the room the panels below leave it (margin), the size it got and
 * whether a clip's panel is shown over it.
 */
class CutVideoPreviewViewModel : JediViewModel<CutVideoPreviewState>() {
    private val bottomShown = MutableLiveData<Boolean>()

    fun bottomShown(): MutableLiveData<Boolean> = bottomShown

    override fun defaultState(): CutVideoPreviewState = CutVideoPreviewState()

    fun setMargin(margin: Int) {
        setState(SetMarginReducer(margin))
    }

    fun setPreviewSize(width: Int, height: Int) {
        setState(SetPreviewSizeReducer(width, height))
    }
}
