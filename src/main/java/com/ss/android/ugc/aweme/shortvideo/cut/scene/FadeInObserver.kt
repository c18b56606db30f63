/*
 * On every emission, fades the scene's video edit view from fully transparent to opaque over 400
 * ms with a new ObjectAnimator.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Observes fade-in events and animates edit view alpha.
 */
class FadeInObserver(private val scene: CutVideoEditScene) : Observer<Void> {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onChanged(value: Void?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 172291).isSupported) {
            return
        }
        // The animator sets alpha to 0 when it starts, so a view that was showing drops to
        // invisible before fading back in.
        ObjectAnimator.ofFloat(scene.videoEditView(), "alpha", 0f, 1f).apply {
            duration = 400L
        }.start()
    }
}
