/*
 * Runs the end callback stored in a PreviewCallbacks object when an animation finishes.
 */
package com.ss.android.ugc.gamora.editor.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PreviewAnimationEndListener(private val callbacks: PreviewCallbacks) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any>(animation), this, patchRedirect, false, 205807).isSupported) {
            return
        }
        // The field is read only at this point, so a callback assigned after this listener was
        // attached is the one that runs.
        callbacks.endCallback()
    }

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect? = null
    }
}
