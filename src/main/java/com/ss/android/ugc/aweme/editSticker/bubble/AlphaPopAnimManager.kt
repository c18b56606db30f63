/*
 * Shows and hides a bubble with a 200 ms alpha animation. A fresh PopAnimListener is attached to
 * each animation; it switches the view's visibility around the animation and, after a hide,
 * dismisses the shared popup unless the activity is finishing.
 */
package com.ss.android.ugc.aweme.editSticker.bubble

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment

/**
 * Fades a bubble in and out (the direction plays no part); hiding dismisses [popup] at the end.
 */
class AlphaPopAnimManager(val context: Context?, var popup: Popup?) : BubbleAnimator {

    override fun onPrepare() {}

    override fun show(view: View, direction: Int, listener: BubbleAnimator.AnimationListener?) {
        // Showing always starts from fully transparent; the listener makes the view visible as the
        // fade begins.
        fade(view, 0f, 1f, true, listener)
    }

    override fun hide(view: View, direction: Int, listener: BubbleAnimator.AnimationListener?) {
        // Hiding starts from the view's current alpha, not from 1, so a partly faded view does not
        // jump back to full opacity.
        fade(view, view.alpha, 0f, false, listener)
    }

    private fun fade(view: View, from: Float, to: Float, isShow: Boolean, listener: BubbleAnimator.AnimationListener?) {
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
            duration = 200L
            // Each animation gets its own listener, and its isShow flag decides what happens at
            // start and end.
            addListener(PopAnimListener(this@AlphaPopAnimManager, isShow, view, listener))
            start()
        }
    }

    /**
     * Shows the view when a show animation starts; hides it and dismisses the popup when a hide animation ends.
     */
    class PopAnimListener(
        private val manager: AlphaPopAnimManager,
        private val isShow: Boolean,
        private val view: View,
        private val listener: BubbleAnimator.AnimationListener?
    ) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            if (isShow) {
                view.visibility = View.VISIBLE
            }
            if (listener != null) {
                listener.onStart()
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            // A hide ends with the view gone and the popup dismissed. If the context is a
            // FragmentActivity, dismissal is skipped while it is finishing; any other context, or
            // null, dismisses without that check.
            if (!isShow) {
                view.visibility = View.GONE
                try {
                    (manager.context as? FragmentActivity)?.run {
                        if (!isFinishing) manager.popup?.dismiss()
                    } ?: manager.popup?.dismiss()
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from dismissal is logged and any other exception
                    // is swallowed, so onEnd below is still reached.
                    StickerEnvironment.getLog().log("AlphaPopAnimManager: dismiss pop failed :${e.message}")
                } catch (e: Exception) { }
            }
            // onEnd fires for both show and hide; on a hide it comes after dismissal.
            listener?.onEnd()
        }
    }
}
