/*
 * Zero-argument action that asks the fragment to open its camera, passing isReopen through
 * unchanged.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReopenAction(private val fragment: AVRecordSurfaceFragment, val isReopen: Boolean) :
    Function0<Unit> {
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
                190398
            ).isSupported
        ) {
            return
        }
        // isReopen is fixed at construction, so every call on one instance opens the camera the
        // same way.
        fragment.openCamera(isReopen)
    }

}
