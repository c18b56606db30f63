/*
 * Implements the start and stop contract by forwarding each call to the wrapped SurfaceHandler.
 * The class keeps no state of its own, so the order of start and stop calls is left to the
 * handler.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.asve.recorder.surface.SurfaceHandler

class StickerRecordController(private val mediaController: SurfaceHandler) : StickerRecordControl {

    override fun startRecording() {
        // Each method asks the Robust PatchProxy first; when it reports the call as supported, the
        // forward to the handler is skipped.
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 190729).isSupported) {
            return
        }
        mediaController.start()
    }

    override fun stopRecording() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 190730).isSupported) {
            return
        }
        mediaController.stop()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
