/*
 * Turns the end of a fade-out Animator into hiding the view and a false callback, the counterpart
 * of FadeInEndListener's true.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Hides the view and reports false once the fade-out animation ends.
 */
class FadeOutEndListener(

    private val view: View,

    private val callback: (Boolean) -> Unit
) : AnimatorListenerAdapter() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 172155).isSupported) {
            return
        }
        super.onAnimationEnd(animation)

        // The view is hidden before the callback runs, so the handler already sees it as GONE,
        // which, unlike INVISIBLE, also frees its layout space.
        view.visibility = View.GONE
        callback.invoke(false)
    }
}
