/*
 * Copies each frame's animated value from a float ValueAnimator into the controller's vertical
 * offset.
 */
package com.ss.android.ugc.gamora.editor.preview

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PreviewOffsetAnimationListener(
    private val controller: PreviewController): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any>(animation), this, patchRedirect, false, 205808).isSupported) {
            return
        }
        // The cast throws ClassCastException unless the animator produces Float values, for
        // example one built with ofFloat.
        controller.offsetY = animation.animatedValue as Float
    }

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect? = null
    }
}
