package com.ss.android.ugc.cut_ui_impl.textedit

import android.animation.ValueAnimator
import android.view.View

/**
 * The text editing's moves: the text list slides up over the video list (and back), the input box
 * moves with the keyboard, and the player's surface keeps the template's 9:16 frame.
 */
object TextEditAnimator {
    private const val DURATION = 300L

    /** Told each frame of a slide: where the list is (x, y in px), its size, and at the end once more. */
    interface DragListener {
        fun onProgress(x: Float, y: Float, itemWidth: Int, itemHeight: Int, rotate: Float, fromRecord: Boolean)
        fun onFinish(x: Float, y: Float, itemWidth: Int, itemHeight: Int, fromRecord: Boolean)
    }

    /** The text box's line, character count and padding as last laid out (0 until one is). */
    @JvmStatic
    var lineIndex = 0
    @JvmStatic
    var charCount = 0
    @JvmStatic
    var paddingX = 0
    @JvmStatic
    var paddingY = 0

    fun currentLineIndex() = lineIndex
    fun currentCharCount() = charCount
    fun currentPaddingX() = paddingX
    fun currentPaddingY() = paddingY

    /** Moves the view up by the keyboard's height when it shows, down by it when it hides. */
    fun moveWithKeyboard(view: View, height: Int, up: Boolean, animate: Boolean) {
        val target = view.translationY + if (up) -height else height
        if (animate) view.animate().translationY(target).setDuration(DURATION).start() else view.translationY = target
    }

    /** The text list slides up from below while the video list fades out. */
    fun animateIn(videoListView: View, editView: View, listener: DragListener) =
        slide(videoListView, editView, true, listener)

    /** The text list slides back down and the video list shows again. */
    fun animateOut(videoListView: View, editView: View, listener: DragListener) =
        slide(videoListView, editView, false, listener)

    private fun slide(videoListView: View, editView: View, show: Boolean, listener: DragListener) {
        val distance = editView.height.toFloat().coerceAtLeast(1f)
        editView.visibility = View.VISIBLE
        ValueAnimator.ofFloat(if (show) 1f else 0f, if (show) 0f else 1f).apply {
            duration = DURATION
            addUpdateListener {
                val fraction = it.animatedValue as Float
                editView.translationY = fraction * distance
                videoListView.alpha = fraction
                listener.onProgress(editView.x, editView.y, editView.width, editView.height, 0f, false)
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    videoListView.visibility = if (show) View.INVISIBLE else View.VISIBLE
                    if (!show) editView.visibility = View.GONE
                    listener.onFinish(editView.x, editView.y, editView.width, editView.height, false)
                }
            })
            videoListView.visibility = View.VISIBLE
            start()
        }
    }

    fun showView(view: View, show: Boolean, animate: Boolean) {
        if (animate) {
            if (show) view.visibility = View.VISIBLE
            view.animate().alpha(if (show) 1f else 0f).setDuration(DURATION)
                .withEndAction { view.visibility = if (show) View.VISIBLE else View.INVISIBLE }.start()
        } else {
            view.alpha = if (show) 1f else 0f
            view.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }

    /** Fits the surface in its parent at 9:16, centred (our guess at the template frame). */
    @JvmStatic
    fun adjustSurface(surfaceView: View) {
        val parent = surfaceView.parent as? View ?: return
        if (parent.width <= 0 || parent.height <= 0) return
        var width = parent.width
        var height = width * 16 / 9
        if (height > parent.height) {
            height = parent.height
            width = height * 9 / 16
        }
        val params = surfaceView.layoutParams ?: return
        params.width = width
        params.height = height
        surfaceView.layoutParams = params
        surfaceView.x = (parent.width - width) / 2f
        surfaceView.y = (parent.height - height) / 2f
    }
}
