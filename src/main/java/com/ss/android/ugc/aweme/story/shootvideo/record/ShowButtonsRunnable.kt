package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.View

/**
 * When showButtons is true, makes the surface cover transparent and shows the buttons container;
 * otherwise it does nothing.
 */
class ShowButtonsRunnable(val fragment: StoryRecordFragment, val showButtons: Boolean) : Runnable {
    override fun run() {
        if (showButtons) {
            fragment.surfaceCover.alpha = 0f
            fragment.buttonsContainer.visibility = View.VISIBLE
        }
    }

}
