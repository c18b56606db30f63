/*
 * Restores the surface cover to full opacity and, if showSurface is false, removes it from layout.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.View

class RecordLayoutAlphaRunnable(val fragment: StoryRecordFragment, val showSurface: Boolean) : Runnable {
    override fun run() {
        fragment.surfaceCover.alpha = 1f
        if (!showSurface) {
            fragment.surfaceCover.visibility = View.GONE
        }
    }

}
