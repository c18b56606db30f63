/*
 * Holds two small animator callbacks for a moment panel. One passes each frame's animated
 * fraction, from 0 to 1, to a function given by the caller; the other hides the animated view with
 * GONE when an animation ends, but only if it was built with slideUpHasEnded false. Each of them
 * first offers the call to a Robust ChangeQuickRedirect and returns early when that redirect
 * reports the call as supported.
 */
package com.ss.android.ugc.aweme.tools.moment.cutsame

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MomentPanelAnimator {
    class FractionUpdateListener internal constructor(private val onFractionChanged: (Float) -> Unit) :
        ValueAnimator.AnimatorUpdateListener {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onAnimationUpdate(animator: ValueAnimator) {
            if (PatchProxy.proxy(arrayOf(animator), this, patchRedirect, false, 195324).isSupported) {
                return
            }
            onFractionChanged(animator.animatedFraction)
        }
    }

    class HideViewAnimatorListener internal constructor(
        private val slideUpAnimator: ObjectAnimator,
        private val slideDownAnimator: ObjectAnimator,
        private val slideUpHasEnded: Boolean,
        private val animatedView: View
    ) : AnimatorListenerAdapter() {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onAnimationEnd(animation: Animator) {
            if (PatchProxy.proxy(arrayOf(animation), this, patchRedirect, false, 195323).isSupported) {
                return
            }
            // The flag is fixed when the listener is built, so every time this animation ends, the
            // outcome is the same.
            if (!slideUpHasEnded) {
                animatedView.visibility = View.GONE
            }
        }
    }
}
