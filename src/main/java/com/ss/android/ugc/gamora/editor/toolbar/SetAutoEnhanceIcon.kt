package com.ss.android.ugc.gamora.editor.toolbar

import android.graphics.drawable.Drawable

/**
 * This sets autoEnhanceIcon, not chooseMusicIcon; null clears only this slot.
 */
class SetAutoEnhanceIcon(private val value: Drawable?) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(autoEnhanceIcon = value)
}
