/*
 * Closes its popup through safeDismiss when the animation ends, including after a cancel.
 */
package com.ss.android.ugc.aweme.longvideonew

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DismissListener(private val popup: SeekBarHintPopup) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        popup.safeDismiss()
    }
}
