/*
 * Builds a framed overlay view over presentView, inset by the reaction controller's padding, and
 * switches its visibility. The view is created and added to rootView on the first show or hide
 * call, using presentView's layout at that moment. If the padding is null, the lazy value stays
 * null for good, so show and hide do nothing.
 */
package com.ss.android.ugc.asve.recorder.reaction.gesture

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.asve.recorder.reaction.ReactionController

class ReactionOverlayHolder(
    rootView: ViewGroup,
    presentView: View,
    reactionCtrl: ReactionController
) {
    private val overlayLazy = lazy {
        // padding order: top, bottom, left, right
        val padding = reactionCtrl.getPadding() ?: return@lazy null
        val overlay = View(rootView.context)
        val reactionOverlayLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        reactionOverlayLp.run {
            // For example, top 100 and padding top 20, bottom 30 on a 500-high view give topMargin
            // 120 and height 450.
            topMargin = presentView.top + padding[0]
            height = presentView.height - padding[0] - padding[1]
            leftMargin = presentView.left + padding[2]
            width = presentView.width - padding[2] - padding[3]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                marginStart = leftMargin
                // rightMargin is still 0 on these fresh params, so marginEnd becomes 0.
                marginEnd = rightMargin
            }
            gravity = Gravity.NO_GRAVITY
        }
        overlay.setBackgroundResource(reactionCtrl.getWindowInfo().getBackgroundRes())
        // The lazy body runs once, so the overlay is added only one time.
        rootView.addView(overlay, reactionOverlayLp)
        overlay
    }

    fun hide() {
        getOverlay()?.visibility = View.GONE
    }

    fun show() {
        getOverlay()?.visibility = View.VISIBLE
    }

    private fun getOverlay(): View? {
        return overlayLazy.value
    }
}
