/*
 * Answers the sticker runWarmUp callback by handing the shared WarmUpTask to a Bolts background
 * task, so the caller returns without waiting for the warm-up to finish.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ui.StickerEvents.StickerUpdateListener

class WarmUpController : StickerUpdateListener {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun runWarmUp() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 180320).isSupported) {
            return
        }
        Task.callInBackground(WarmUpTask.instance)
    }
}
