/*
 * Animates the owner's text view width by copying each Int frame of a ValueAnimator into the
 * view's layout params.
 */
package com.ss.android.ugc.aweme.commercialize.views

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TextWidthAnimListener internal constructor(internal val owner: MvAlgorithmUtils) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 76522).isSupported) return
        val lp = owner.textView.layoutParams
        lp.width = animator.animatedValue as Int
        // Assigning the params back, instead of only editing the field, makes the view lay out
        // again at the new width.
        owner.textView.layoutParams = lp
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
