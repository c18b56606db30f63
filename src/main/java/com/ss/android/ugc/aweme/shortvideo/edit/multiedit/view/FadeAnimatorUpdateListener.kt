/*
 * Sets the panel's overlay view alpha to each frame's animated value, which must be a Float.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.view

import android.animation.ValueAnimator

class FadeAnimatorUpdateListener(val panel: MultiEditPanel) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        panel.overlayView.alpha = valueAnimator.animatedValue as Float
    }
}
