/*
 * When the alpha fade ends or is cancelled, hides the view, restores full opacity for its next
 * showing, and clears hiding so onDraw stops drawing the check.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.animation.Animator
import android.view.View

class FadeOutAnimatorListener(private val view: LiveFollowView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        view.visibility = View.GONE
        view.alpha = 1f
        view.hiding = false
    }

    override fun onAnimationCancel(animation: Animator?) {
        view.visibility = View.GONE
        view.alpha = 1f
        view.hiding = false
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
