/*
 * Makes the animated view visible and starts the show animation on it. After 150 ms, and only if
 * the detail view is still shown, the placeholder is hidden.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import android.view.View

class ShowViewRunnable(private val detailView: CutSameDetailView): Runnable {

    override fun run() {
        detailView.animatedView.run {
            visibility = View.VISIBLE
            startAnimation(detailView.showAnimation)
            postDelayed({
                if (detailView.isShown) {
                    detailView.placeholderView.visibility = View.GONE
                    detailView.animatedView.visibility = View.VISIBLE
                }
            }, 150L)
        }
    }
}
