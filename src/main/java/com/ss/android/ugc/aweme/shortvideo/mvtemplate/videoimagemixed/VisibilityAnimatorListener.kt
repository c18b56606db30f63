/*
 * Makes the view's recyclerView visible as soon as an animation starts. When visibleAtEnd is
 * false, it sets the view to GONE once the animation ends, so the same listener serves both show
 * and hide animations.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class VisibilityAnimatorListener(
    private val view: VideoImageMixedView,
    private val visibleAtEnd: Boolean
) : AnimatorListenerAdapter() {
    private val recyclerView: RecyclerView
        get() = view.recyclerView

    override fun onAnimationStart(animator: Animator) {
        recyclerView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {
        if (!visibleAtEnd) {
            recyclerView.visibility = View.GONE
        }
    }
}
