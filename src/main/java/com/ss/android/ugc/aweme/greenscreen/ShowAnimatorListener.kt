/*
 * Animation listener that makes the tab scene's progress layout visible as the animation starts.
 * It is the counterpart of HideAnimatorListener.
 */
package com.ss.android.ugc.aweme.greenscreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowAnimatorListener(private val tabScene: GreenScreenTabScene) : AnimatorListenerAdapter() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationStart(animator: Animator) {
        // When a Robust patch handles the call, neither the superclass callback nor the visibility
        // change runs.
        if (PatchProxy.proxy(arrayOf(animator), this, changeQuickRedirect, false, 114328).isSupported) return
        super.onAnimationStart(animator)
        tabScene.progressLayout.visibility = View.VISIBLE
    }
}
