package com.ss.android.ugc.aweme.story.shootvideo.ui.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window that [root] is in for the soft keyboard: the space it covers at the bottom
 * (the root's height less the visible frame) is reported to [listener] when the keyboard shows,
 * changes height or hides.
 */
class KeyboardObserver(private val root: View, private val listener: Listener) : ViewTreeObserver.OnGlobalLayoutListener {

    interface Listener {
        fun showSpaceDecoration(space: Int)

        fun hideSpaceDecoration(space: Int)

        fun onSpaceChanged(space: Int)
    }

    private var space = 0

    fun start() = root.viewTreeObserver.addOnGlobalLayoutListener(this)

    fun stop() = root.viewTreeObserver.removeOnGlobalLayoutListener(this)

    override fun onGlobalLayout() {
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val covered = (root.rootView.height - frame.bottom).coerceAtLeast(0)
        // Less than a fifth of the screen is taken for bars, not for a keyboard.
        val now = if (covered > root.rootView.height / 5) covered else 0
        when {
            now == space -> return
            space == 0 -> listener.showSpaceDecoration(now)
            now == 0 -> listener.hideSpaceDecoration(space)
            else -> listener.onSpaceChanged(now)
        }
        space = now
    }
}
