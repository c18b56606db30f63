package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.Observer

/**
 * Shows the fragment's panel for every emitted value, ignoring the value itself, null included.
 */
class RecordPanelObserver(val fragment: StoryRecordFragment) : Observer<Int> {
    override fun onChanged(t: Int?) {
        fragment.showPanel()
    }
}
