/*
 * Turns the end of a fade-in Animator into a boolean callback, so one (Boolean) -> Unit handler
 * can serve both FadeInEndListener and FadeOutEndListener.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Reports true once the fade-in animation ends.
 */
class FadeInEndListener(
    private val callback: (Boolean) -> Unit
) : AnimatorListenerAdapter() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(animation: Animator) {
        // A supported PatchProxy result replaces the whole method and skips both super and the
        // callback.
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 172156).isSupported) {
            return
        }
        super.onAnimationEnd(animation)

        callback.invoke(true)
    }
}
