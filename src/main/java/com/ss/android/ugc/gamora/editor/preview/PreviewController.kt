package com.ss.android.ugc.gamora.editor.preview

import android.view.View
import android.widget.FrameLayout

/** Moves the editor's preview views: offsetY shifts them down from their place, in pixels. */
class PreviewController(private val views: List<View>) {
    var offsetY: Float = 0f
        set(value) {
            field = value
            views.forEach { it.translationY = value }
        }

    /** What lays the views out as the preview's size animates (PreviewSizeAnimationListener). */
    val sizeController: PreviewController
        get() = this

    /** Told each rectangle (left, top, width, height) that the size animation lays out. */
    var sizeChangedCallback: (Int, Int, Int, Int) -> Unit = { _, _, _, _ -> }

    /** The preview's height over the video's width, and its top, as the size animation last left them. */
    var scale: Float = 1f
        private set
    var topOffset: Int = 0
        private set

    /** Puts each view at (left, top) of its container with the given size. */
    fun layout(left: Int, top: Int, width: Int, height: Int) {
        views.forEach { view ->
            view.layoutParams = FrameLayout.LayoutParams(width, height).apply {
                leftMargin = left
                topMargin = top
            }
        }
    }

    /** A video taller than 9:16 keeps the bottom bar's room free under it while its size animates. */
    fun needsNavBarOffset(width: Int, height: Int): Boolean = width > 0 && height * 9L > width * 16L

    fun updateTopOffset(scale: Float, left: Int, top: Int) {
        this.scale = scale
        topOffset = top
    }
}
