/*
 * Runnable that makes the given view's recyclerView visible, the reverse of the GONE task.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed

import android.view.View

internal class ShowViewTask(private val view: VideoImageMixedView): Runnable {
    override fun run() {
        view.recyclerView.visibility = View.VISIBLE
    }
}
