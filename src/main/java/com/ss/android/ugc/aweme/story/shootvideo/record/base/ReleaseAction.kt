/*
 * Zero-argument action that releases the camera through the global record service's controller and
 * the fragment's own recorder camera, then tells the fragment.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder

class ReleaseAction(private val fragment: AVRecordSurfaceFragment) : Function0<Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                190399
            ).isSupported
        ) {
            return
        }
        AppContextHolder.services.recordService().cameraController().release()
        fragment.recorder().camera().release()
        // Runs last, so the fragment is notified only after both releases have returned.
        fragment.onCameraReleased()
    }

}
