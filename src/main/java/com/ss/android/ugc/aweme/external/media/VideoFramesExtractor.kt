/*
 * When invoked, has VEUtils decode frames of videoPath at the timestamps in ptsMs and deliver them
 * to wrapperListener, a FrameListener such as FrameProcessorWrapper.
 */
package com.ss.android.ugc.aweme.external.media

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.vesdk.FrameListener
import com.ss.android.vesdk.VEUtils

class VideoFramesExtractor internal constructor(private val videoPath: String,
                                    private val ptsMs: IntArray,
                                    private val wrapperListener: FrameListener) : Function0<Unit> {

    override operator fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 94778).isSupported) {
            return
        }

        // ptsMs goes through as given, and frames arrive only through the listener's processFrame,
        // since the return value is ignored.
        VEUtils.getVideoFrames(videoPath, ptsMs, wrapperListener)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
