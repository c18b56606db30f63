/*
 * Moves the view's recyclerView vertically on each animation frame by the animated Float times
 * multiplier. For example, a value of 40 with multiplier -1 gives -40.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

internal class TranslationUpdateListener(
    private val view: VideoImageMixedView,
    private val multiplier: Int) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.recyclerView.translationY = multiplier * (animation.animatedValue as Float)
    }
}
