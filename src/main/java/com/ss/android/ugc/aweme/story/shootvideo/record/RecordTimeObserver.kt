package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.Observer

/**
 * Copies each non-null record time into the shared short video context and into the record
 * layout's total time display.
 */
class RecordTimeObserver(val fragment: StoryRecordFragment) : Observer<Long> {
    override fun onChanged(time: Long?) {
        time?.run {
            fragment.shortVideoContextViewModel.shortVideoContext.recordTime = this
            fragment.recordLayout.setTotalRecordTime(this)
        }
    }

}
