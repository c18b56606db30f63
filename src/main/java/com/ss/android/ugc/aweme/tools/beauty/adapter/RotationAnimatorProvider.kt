/*
 * Builds a new animator on every call that spins the holder's loading view from 0 to 360 degrees.
 * Each turn lasts 800 ms, the spin runs at constant speed, and it repeats until cancelled.
 */
package com.ss.android.ugc.aweme.tools.beauty.adapter

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

class RotationAnimatorProvider(private val holder: BeautyListViewHolder) :
    Function0<ObjectAnimator> {
    override fun invoke(): ObjectAnimator {
        return ObjectAnimator.ofFloat(holder.loadingView, "rotation", 0.0f, 360.0f).apply {
            this.duration = 800
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }
}
