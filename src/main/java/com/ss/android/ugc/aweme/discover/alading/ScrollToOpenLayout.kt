package com.ss.android.ugc.aweme.discover.alading

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A card row that the user drags left to open what it leads to: the content follows the finger,
 * and on release it springs back; if it was dragged past [openDistance], [onOpen] runs.
 */
class ScrollToOpenLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var openDistance = (80 * resources.displayMetrics.density).toInt()
    var onOpen: (() -> Unit)? = null
    private var downX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        return ev.actionMasked == MotionEvent.ACTION_MOVE && downX - ev.x > SLOP
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE -> scrollTo((downX - event.x).toInt().coerceAtLeast(0), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> release()
        }
        return true
    }

    private fun release() {
        val opened = scrollX >= openDistance
        val back = ValueAnimator.ofInt(scrollX, 0).setDuration(200)
        if (opened) {
            back.addUpdateListener(ScrollOffsetListener(this, scrollX.toFloat()))
            onOpen?.invoke()
        } else {
            back.addUpdateListener(ScrollAnimatorListener(this))
        }
        back.start()
    }

    private companion object {
        const val SLOP = 8
    }
}
