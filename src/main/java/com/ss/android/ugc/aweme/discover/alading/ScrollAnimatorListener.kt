/*
 * Drives ScrollToOpenLayout's horizontal scroll from an animator, with one scrollTo call per
 * frame.
 */
package com.ss.android.ugc.aweme.discover.alading

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScrollAnimatorListener(private val layout : ScrollToOpenLayout) :
        ValueAnimator.AnimatorUpdateListener{
    companion object{

        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
    override fun onAnimationUpdate(value : ValueAnimator) {
        if(PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 83765).isSupported) return
        // animatedValue must be an Int, as an int animator produces. For example, 120 gives
        // scrollTo(120, 0), and y stays 0.
        layout.scrollTo((value.animatedValue as Int), 0)
    }
}
