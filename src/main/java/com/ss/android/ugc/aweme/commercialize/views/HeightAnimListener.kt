/*
 * Animates the owner's view height: on each frame it writes the animator's Int value into the
 * layout params and then assigns the params back to the view.
 */
package com.ss.android.ugc.aweme.commercialize.views

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeightAnimListener internal constructor(internal val owner: MvAlgorithmUtils) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 76520).isSupported) return
        val lp = owner.view.layoutParams
        owner.view.layoutParams.height = animator.animatedValue as Int
        // Assigning the params back through setLayoutParams makes the view request a new layout,
        // so the new height takes effect.
        owner.view.layoutParams = lp
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
