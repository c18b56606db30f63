package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.Observer

/**
 * Shows the panel when a non-null tab index differs from the record controller's current mode;
 * null or matching indexes are ignored.
 */
class TabIndexObserver(private val fragment: StoryRecordFragment) : Observer<Int> {

    override fun onChanged(index: Int?) {
        index?.let {
            if (fragment.presenter.recordController().mode != index) {
                fragment.showPanel()
            }
        }
    }

}
