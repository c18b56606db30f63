/*
 * Tells the presenter's timeline controller that the segment changed whenever a segment is emitted
 * while the presenter is active.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2

class SegmentObserver
/**
 * Segment更新监听
 */
(private val presenter: MultiEditPlayerPresenter) : Observer<VideoSegment2?> {
    override fun onChanged(videoSegment: VideoSegment2?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(videoSegment),
                this,
                redirect,
                false,
                176229
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // The emitted segment itself is never read, so a null segment triggers the same
        // onSegmentChanged call as any other.
        MultiEditPlayerPresenter.getTimelineController(presenter)!!.onSegmentChanged()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
