package com.ss.android.ugc.aweme.tools.moment.cutsame

import android.animation.ObjectAnimator
import android.view.View

/** Slides a bottom panel up into view or down out of it. */
object PanelAnimator {
    private const val DURATION = 300L

    /**
     * Shows ([show]) or hides [panel] by sliding it [distance] px; [onProgress] hears the
     * animation's 0..1 fraction. A hidden panel is gone once its slide ends.
     */
    @JvmStatic
    fun animate(panel: View, distance: Int, show: Boolean, onProgress: (Float) -> Unit) {
        val from = if (show) distance.toFloat() else 0f
        val to = if (show) 0f else distance.toFloat()
        if (show) panel.visibility = View.VISIBLE
        val slide = ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, from, to).setDuration(DURATION)
        slide.addUpdateListener(MomentPanelAnimator.FractionUpdateListener(onProgress))
        if (!show) slide.addListener(MomentPanelAnimator.HideViewAnimatorListener(slide, slide, false, panel))
        slide.start()
    }
}
