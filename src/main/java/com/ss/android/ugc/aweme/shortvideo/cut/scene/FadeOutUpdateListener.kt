/*
 * Same per-frame mapping as FadeInUpdateListener, attached by TextFadeCallback.onFadeOut to a
 * 1-to-0 animation: the title alpha follows the animated value, and the bottom bar and speed fade
 * progress follow its complement.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Updates the title alpha and the bottom bar/speed fade progress during fade-out.
 */
class FadeOutUpdateListener(private val owner: TextFadeCallback) : ValueAnimator.AnimatorUpdateListener {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 172301).isSupported) {
            return
        }
        owner.scene.titleView().alpha = animation.animatedValue as Float
        // At the start of fade-out the value is 1, so both models get progress 0; at the end they
        // get 1.
        owner.scene.bottomBarViewModel().setFadeProgress(1f - (animation.animatedValue as Float))
        owner.scene.speedViewModel().setFadeProgress(1f - (animation.animatedValue as Float))
    }
}
