/*
 * Animates the outer ring inside a container view. showView makes the ring visible, plays the
 * enter animation and then runs the callback. hideView clears the ring's animation, removes it and
 * then runs the callback. A touch listener set in init hides the ring and plays the exit animation
 * on the container on press. On release or cancel it brings the ring back and clears the
 * container's animation.
 */
package com.ss.android.ugc.aweme.detail.a

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.RecordViewAnimator

/**
 * 录制按钮外环的动画实现
 * 1. 录制按钮变化时，外环显隐
 * 2. 长按动画
 */
class RecordRingAnimator(val context: Context, private val container: ViewGroup) : RecordViewAnimator {
    private val outerRing: View = container.findViewById(R.id.start_record_out_ring)

    private fun hideRingWithAnimation() {
        hideView()
        val animation = AnimationUtils.loadAnimation(context, R.anim.start_record_ring_exit_anim)
        container.startAnimation(animation)
    }

    private fun showRingWithAnimation() {
        showView()
        // Stops the exit animation that was started on the container at press time.
        container.clearAnimation()
    }

    override fun showView(callback: () -> Unit) {
        outerRing.visibility = View.VISIBLE
        // The enter animation starts only if none is attached, so repeated showView calls do not
        // restart it.
        if (outerRing.animation == null) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.start_record_ring_enter_anim)
            outerRing.startAnimation(animation)
        }
        callback()
    }

    override fun hideView(callback: () -> Unit) {
        // Clearing here lets the next showView find no animation and play the enter animation
        // again.
        outerRing.clearAnimation()
        outerRing.visibility = View.GONE
        callback()
    }

    init {
        container.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        hideRingWithAnimation()

                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        showRingWithAnimation()
                    }
                }

                // Returning false leaves the touch unconsumed, so the container's own touch
                // handling still receives every event.
                return false
            }
        })
    }
}
