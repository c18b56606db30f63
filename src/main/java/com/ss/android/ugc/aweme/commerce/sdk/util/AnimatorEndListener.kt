/*
 * Turns the four Animator listener callbacks into a single callback that runs when the animation
 * ends. Start, repeat and cancel do nothing here, so only the end notification reaches the
 * callback.
 */
package com.ss.android.ugc.aweme.commerce.sdk.util

import android.animation.Animator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AnimatorEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // When the patch proxy reports the call as handled, the callback is not invoked at all.
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 70348).isSupported) {
            return
        }
        callback.invoke()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
