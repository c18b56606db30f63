/*
 * Sets the edit view's alpha back to 1 when the fade-out animation ends, reaching the view through
 * the FadeOutObserver that attached this listener.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Restores edit view alpha when fade-out animation ends.
 */
class AlphaResetListener(private val owner: FadeOutObserver) : AnimatorListenerAdapter() {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }
    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 172292).isSupported) {
            return
        }
        super.onAnimationEnd(animation)
        // Without this reset the view would stay fully transparent after the 1-to-0 fade.
        owner.scene.videoEditView().alpha = 1f
    }
}
