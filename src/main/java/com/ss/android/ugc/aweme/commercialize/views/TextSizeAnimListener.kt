/*
 * Animates the owner's text view font size, applying each Float frame of a ValueAnimator as the
 * new size.
 */
package com.ss.android.ugc.aweme.commercialize.views

import android.animation.ValueAnimator
import android.util.TypedValue
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TextSizeAnimListener internal constructor(internal val owner: MvAlgorithmUtils) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 76521).isSupported) return
        // The unit is pixels, so a frame value of 36f gives 36 px text that font scaling does not
        // change; the animator must emit Float values.
        owner.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animator.animatedValue as Float)
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
