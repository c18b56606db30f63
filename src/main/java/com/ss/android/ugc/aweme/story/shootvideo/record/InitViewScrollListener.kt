/*
 * Ties the record layout's enabled state to a RecyclerView's scroll state: while the clip
 * converter is convertible, recording is enabled only when scrolling is idle.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.recyclerview.widget.RecyclerView

class InitViewScrollListener(val fragment: StoryRecordFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (fragment.clipConverter?.isConvertible == true) {
            fragment.recordLayout.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
        }
    }

}
