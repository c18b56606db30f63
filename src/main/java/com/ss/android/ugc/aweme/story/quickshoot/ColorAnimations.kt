package com.ss.android.ugc.aweme.story.quickshoot

import android.animation.Animator
import android.animation.ValueAnimator
import android.widget.TextView

object ColorAnimations {
    /**
     * Starts animating the view's text colour (textColor) or else its background colour from
     * [from] to [to] over [duration] ms, telling [listener] if one is given; returns the animator.
     */
    @JvmStatic
    fun animateColor(view: TextView, textColor: Boolean, from: Int, to: Int, duration: Long,
                     listener: Animator.AnimatorListener?): ValueAnimator {
        val animator = ValueAnimator.ofArgb(from, to).setDuration(duration)
        animator.addUpdateListener {
            val color = it.animatedValue as Int
            if (textColor) view.setTextColor(color) else view.setBackgroundColor(color)
        }
        listener?.let { animator.addListener(it) }
        animator.start()
        return animator
    }
}
