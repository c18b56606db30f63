/*
 * Animates the owner's view width by writing each Int frame of a ValueAnimator into the view's
 * layout params.
 */
package com.ss.android.ugc.aweme.commercialize.views

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class WidthAnimListener internal constructor(internal val owner: MvAlgorithmUtils) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 76519).isSupported) return
        val lp = owner.view.layoutParams
        lp.width = animator.animatedValue as Int
        // Assigning the params back makes the view request a layout, so a frame value of 240 is
        // laid out as a width of 240 px.
        owner.view.layoutParams = lp
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
