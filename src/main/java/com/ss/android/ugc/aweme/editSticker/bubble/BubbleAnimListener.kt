/*
 * Listens to a bubble animation. A show makes the view visible as it starts; a hide makes the view
 * gone and dismisses the popup as it ends. Both start and end are then relayed to the optional
 * listener.
 */
package com.ss.android.ugc.aweme.editSticker.bubble

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class BubbleAnimListener(
    private val popup: Popup,
    private val isShow: Boolean,
    private val view: View,
    private val listener: BubbleAnimator.AnimationListener?
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (isShow) {
            view.visibility = View.VISIBLE
        }
        if (listener != null) {
            listener.onStart()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!isShow) {
            view.visibility = View.GONE
            popup.dismiss()
        }
        // onEnd is reported in both directions; on a hide it comes after dismissal.
        listener?.onEnd()
    }
}
