package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Once the stick-point panel has slid away (StickingPointAdapter), the timeline goes back to all
 * clips, as Cancel does.
 */
class HideBottomCallback(private val adapter: StickingPointAdapter) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        adapter.scene.panelController?.reset()
    }
}
