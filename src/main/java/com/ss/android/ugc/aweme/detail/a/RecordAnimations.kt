package com.ss.android.ugc.aweme.detail.a

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/**
 * How the record button comes and goes: it grows in and fades in, or shrinks out and fades out.
 */
object RecordAnimations {
    private const val DURATION = 200L

    @JvmStatic
    fun showAnimation(): Animation = scaleAndFade(0f, 1f)

    @JvmStatic
    fun hideAnimation(): Animation = scaleAndFade(1f, 0f)

    private fun scaleAndFade(from: Float, to: Float): Animation = AnimationSet(true).apply {
        addAnimation(ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        addAnimation(AlphaAnimation(from, to))
        duration = DURATION
    }
}
