package com.ss.android.ugc.gamora.editor.toolbar

import android.graphics.drawable.Drawable

/**
 * A new state is built by copy, and passing null clears chooseMusicIcon.
 */
class SetChooseMusicIcon(private val value: Drawable?) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(chooseMusicIcon = value)
}
