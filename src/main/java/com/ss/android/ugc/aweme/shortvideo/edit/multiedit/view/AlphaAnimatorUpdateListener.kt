/*
 * Copies each frame's animated value, cast to Float, onto the panel's overlay view as its alpha.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.view

import android.animation.ValueAnimator

class AlphaAnimatorUpdateListener(val panel: MultiEditPanel) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        panel.overlayView.setAlpha(valueAnimator.animatedValue as Float)
    }
}
