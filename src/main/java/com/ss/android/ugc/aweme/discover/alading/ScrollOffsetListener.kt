/*
 * Scrolls ScrollToOpenLayout horizontally to each animated value; the constructor also takes a
 * Float offset.
 */
package com.ss.android.ugc.aweme.discover.alading

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScrollOffsetListener(private val layout : ScrollToOpenLayout, private val offset : Float) :
    ValueAnimator.AnimatorUpdateListener{
    companion object{

        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
    override fun onAnimationUpdate(value : ValueAnimator) {
        if(PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 83766).isSupported) return
        // A non-Int animatedValue, such as one from a float animator, makes the cast throw; y is
        // always passed as 0.
        layout.scrollTo((value.animatedValue as Int), 0)
    }
}
