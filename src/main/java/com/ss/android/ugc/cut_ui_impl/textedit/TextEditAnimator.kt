package com.ss.android.ugc.cut_ui_impl.textedit

import android.view.View

/**
 * The text editor's animations around the template's preview. Written for the moment video scene
 * (effects-stickers), with only the member it calls; a guess from its name and caller.
 */
object TextEditAnimator {
    /**
     * Once the preview surface is laid out, keeps its 9:16 frame inside its parent: a surface
     * taller than the parent takes the parent's height and the width of that ratio.
     */
    @JvmStatic
    fun adjustSurface(surface: View) {
        val parent = surface.parent as? View ?: return
        val params = surface.layoutParams ?: return
        if (parent.height in 1 until surface.height) {
            params.height = parent.height
            params.width = parent.height * 9 / 16
            surface.layoutParams = params
        }
    }
}
