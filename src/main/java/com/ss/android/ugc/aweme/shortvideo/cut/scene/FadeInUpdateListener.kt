/*
 * Update listener that drives the title alpha and the bottom-bar and speed fade progress from one
 * animated float; TextFadeCallback.onFadeIn attaches it to a 0-to-1 animation.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Updates the title alpha and the bottom bar/speed fade progress during fade-in.
 */
class FadeInUpdateListener(private val owner: TextFadeCallback) : ValueAnimator.AnimatorUpdateListener {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 172302).isSupported) {
            return
        }
        owner.scene.titleView().alpha = animation.animatedValue as Float
        // Fade progress runs opposite to the title alpha: at an animated value of 0.25 the title
        // alpha is 0.25 and both view models get 0.75.
        owner.scene.bottomBarViewModel().setFadeProgress(1f - (animation.animatedValue as Float))
        owner.scene.speedViewModel().setFadeProgress(1f - (animation.animatedValue as Float))
    }
}
