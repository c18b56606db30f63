package com.ss.android.ugc.gamora.editor.preview

import android.view.View

/** Moves the editor's preview views: offsetY shifts them down from their place, in pixels. */
class PreviewController(private val views: List<View>) {
    var offsetY: Float = 0f
        set(value) {
            field = value
            views.forEach { it.translationY = value }
        }
}
