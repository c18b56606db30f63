/*
 * Passes each frame of a ValueAnimator to the owner's applyAnimatedValue, together with the
 * frame's Int value, a fixed 4f and the owner's view.
 */
package com.ss.android.ugc.aweme.commercialize.views

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AnimUpdateListener internal constructor(internal val owner: MvAlgorithmUtils) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 76518).isSupported) return
        // The animator must produce Int values, as from ValueAnimator.ofInt; any other value type
        // fails this cast.
        owner.applyAnimatedValue(animator.animatedValue as Int, 4f, owner.view)
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
