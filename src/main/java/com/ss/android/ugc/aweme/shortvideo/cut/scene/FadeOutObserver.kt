/*
 * On every emission, fades the scene's video edit view from opaque to transparent over 400 ms,
 * then the attached AlphaResetListener restores alpha 1 when the animation ends.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Observes fade-out events and animates edit view alpha to zero.
 */
class FadeOutObserver(val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172293).isSupported) {
            return
        }
        ObjectAnimator.ofFloat(scene.videoEditView(), "alpha", 1f, 0f).apply {
            duration = 400L
            // The listener reaches the view through this observer's public scene property.
            addListener(AlphaResetListener(this@FadeOutObserver))
        }.start()
    }
}
