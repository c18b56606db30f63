package com.ss.android.ugc.aweme.story.shootvideo.record

import android.view.View

/**
 * When showSurface is set and the record mode tab host is at index 3, shows the surface cover
 * fully transparent; otherwise nothing changes.
 */
class TabCheckRunnable(val fragment: StoryRecordFragment, val showSurface: Boolean) : Runnable {
    override fun run() {
        if (showSurface) {
            if (fragment.recordModeTabHost.currentIndex == 3) {
                fragment.surfaceCover.alpha = 0f
                fragment.surfaceCover.visibility = View.VISIBLE
            }
        }
    }

}
