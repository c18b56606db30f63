/*
 * Adapts a VEFrameAvailableListener to the VE SDK FrameListener interface by forwarding each frame
 * buffer, width, height and pts unchanged and returning the listener's Boolean.
 */
package com.ss.android.ugc.aweme.external.media

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.VEFrameAvailableListener
import com.ss.android.vesdk.FrameListener

import java.nio.ByteBuffer

class FrameProcessorWrapper internal constructor(private val listener: VEFrameAvailableListener) : FrameListener {

    override fun processFrame(frame: ByteBuffer, width: Int, height: Int, pts: Int): Boolean {
        // When a Robust patch is present, its result is cast to Boolean and returned, and the
        // wrapped listener never sees the frame.
        val res = PatchProxy.proxy(arrayOf(frame, width, height, pts), this, quickRedirect, false, 94779)
        if (res.isSupported) {
            return res.result as Boolean
        }
        return listener.processFrame(frame, width, height, pts)
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
