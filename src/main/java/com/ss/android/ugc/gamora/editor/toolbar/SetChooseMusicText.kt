package com.ss.android.ugc.gamora.editor.toolbar

/**
 * This sets chooseMusicText and leaves backTipText, which SetBackTipText writes, untouched.
 */
class SetChooseMusicText(private val value: String?) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(chooseMusicText = value)
}
