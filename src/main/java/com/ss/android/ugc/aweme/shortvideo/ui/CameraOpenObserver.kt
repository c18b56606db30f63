/*
 * Reacts to the camera's frame-available signal. On a true value it posts the adding of the record
 * fragment to the main handler at most once, then posts a FirstFrameEvent.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.br.util.EventPoster
import com.ss.android.ugc.aweme.shortvideo.event.FirstFrameEvent
import com.ss.android.ugc.tools.utils.LogUtils

class CameraOpenObserver internal constructor(private val activity: VideoRecordNewActivity) : Observer<Any?> {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(it: Any?) {
        // When this class's redirect is set and PatchProxy reports the call as supported, the
        // redirected code takes the value and this body is skipped.
        if (redirect != null
                && PatchProxy.proxy(arrayOf(it), this, redirect, false, 181616).isSupported) {
            return
        }
        // The observed value must be a non-null Boolean, and false does nothing.
        val frameAvailable = it as Boolean
        if (!PatchProxy.proxy(arrayOf<Any?>(frameAvailable), activity, VideoRecordNewActivity.patchRedirect,
                        false, 181658).isSupported && frameAvailable) {
            // The record fragment is added once the first camera frame is available.
            if (activity.needAddFragment) {
                // The flag is cleared before posting, so a later true value does not add the
                // fragment a second time.
                activity.needAddFragment = false
                LogUtils.log("VideoRecordNewActivity => addFragment by getFrameAvailableEvent")
                activity.mainHandler.post(AddFragmentRunnable(activity))
            }
            EventPoster.postEvent(FirstFrameEvent())
        }
    }

}
