package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.Observer

/**
 * Enables the record layout only for a true value; false or null disables it.
 */
class RecordEnabledObserver(val fragment: StoryRecordFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.recordLayout.isEnabled = true == t
    }

}
