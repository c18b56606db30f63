/*
 * Animation listener that hides the tab scene's progress layout once the animation ends.
 * ShowAnimatorListener is its counterpart and shows the layout on start.
 */
package com.ss.android.ugc.aweme.greenscreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HideAnimatorListener(private val tabScene: GreenScreenTabScene) : AnimatorListenerAdapter() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(animator: Animator) {
        if (PatchProxy.proxy(arrayOf(animator), this, changeQuickRedirect, false, 114329).isSupported) return
        // INVISIBLE rather than GONE keeps the layout's space, so the surrounding views do not
        // shift.
        tabScene.progressLayout.visibility = View.INVISIBLE
    }
}
