/*
 * Runnable that hides the given view's recyclerView with GONE, so it takes no layout space.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import android.view.View

internal class HideViewTask(private val view: VideoImageMixedView): Runnable {
    override fun run() {
        view.recyclerView.visibility = View.GONE
    }
}
