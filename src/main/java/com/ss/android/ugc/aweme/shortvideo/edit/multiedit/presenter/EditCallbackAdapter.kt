/*
 * Forwards seek-start and seek-end callbacks from the video edit model to the presenter's player
 * controller, and drops both while the presenter is inactive. Each call is first offered to the
 * Robust PatchProxy, which can take it over.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel.EditCallback

class EditCallbackAdapter(private val presenter: MultiEditPlayerPresenter) : EditCallback {
    override fun onSeekStart(segment: VideoSegment2?) {
        // If an installed patch reports the call as supported, the patch has handled it and the
        // body is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(segment), this, redirect, false, 176224).isSupported) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // The non-null assertion throws if the presenter has no player controller at this point.
        MultiEditPlayerPresenter.getPlayerController(presenter)!!.onSeekStart(segment)
    }

    override fun onSeekEnd(segment: VideoSegment2?) {
        if (PatchProxy.proxy(arrayOf<Any?>(segment), this, redirect, false, 176225).isSupported) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        MultiEditPlayerPresenter.getPlayerController(presenter)!!.onSeekEnd(segment)
    }

    companion object {
        /**
         * JvmField exposes redirect as a plain static field for PatchProxy; it stays null unless a
         * patch sets it.
         */
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
