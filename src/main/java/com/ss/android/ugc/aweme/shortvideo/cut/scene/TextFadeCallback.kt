/*
 * Implements the cut fade callback for the title and bottom area. Fading out hides the bottom bar
 * and overlay at once and animates the title alpha from 1 to 0 over 250 ms. Fading in first
 * rewrites the title for the given progress, shows the bar and overlay, and animates the alpha
 * back to 1. FadeOutUpdateListener and FadeInUpdateListener do the per-frame work, reaching the
 * scene through the public scene property.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.CutFadeCallback
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.TimeTextFormatter

/**
 * Fade callbacks and title updates for the edit view.
 */
class TextFadeCallback(val scene: CutVideoEditScene) : CutFadeCallback {
    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }

    override fun onFadeOut() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 172305).isSupported) {
            return
        }
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 250L
            addUpdateListener(FadeOutUpdateListener(this@TextFadeCallback))
            // The bar and overlay are hidden before start, so they vanish at once while only the
            // title and fade progress animate.
            scene.bottomBarViewModel().setBarHidden(true)
            scene.overlayView().setVisibility(android.view.View.GONE)
            start()
        }
    }

    override fun onFadeIn(progress: Float) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 172303).isSupported) {
            return
        }
        // The title text is updated before the fade-in starts, so it is already current when it
        // becomes visible.
        updateTitle(progress)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            addUpdateListener(FadeInUpdateListener(this@TextFadeCallback))
            scene.bottomBarViewModel().setBarHidden(false)
            scene.overlayView().setVisibility(android.view.View.VISIBLE)
            start()
        }
    }

    override fun updateTitle(focusTime: Float) {
        if (PatchProxy.proxy(arrayOf(focusTime), this, changeQuickRedirect, false, 172304).isSupported) {
            return
        }
        // The text is formatted from focusTime and the edit view's total duration, using the
        // scene's activity.
        scene.titleView().setText(
            TimeTextFormatter.format(
                scene.requireActivity(),
                focusTime,
                scene.videoEditView().totalDuration()
            )
        )
    }
}
