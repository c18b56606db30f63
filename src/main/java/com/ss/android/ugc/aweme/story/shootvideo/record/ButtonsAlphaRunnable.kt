/*
 * Restores full opacity on the fragment's buttons container and, when showButtons is false, also
 * removes it from layout.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.View

class ButtonsAlphaRunnable(val fragment: StoryRecordFragment,val showButtons:Boolean): Runnable {
    override fun run() {
        fragment.buttonsContainer.alpha = 1f
        if (!showButtons) {
            fragment.buttonsContainer.visibility = View.GONE
        }
    }

}
