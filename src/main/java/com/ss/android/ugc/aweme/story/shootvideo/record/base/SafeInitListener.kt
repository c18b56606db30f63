/*
 * Wraps a NativeInitListener so step callbacks are posted through a SafeHandler, while progress
 * callbacks reach the wrapped listener directly on the calling thread.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.medialib.listener.NativeInitListener
import com.ss.android.ugc.aweme.shortvideo.SafeHandler

class SafeInitListener(private val safeHandler: SafeHandler, val nativeInitListener: NativeInitListener) :
    NativeInitListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onInitStep(step: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(step),
                this,
                changeQuickRedirect,
                false,
                190443
            ).isSupported
        ) {
            return
        }
        // The step is delivered only when the posted Runnable runs, so a step reported before a
        // progress call can reach the wrapped listener after it.
        safeHandler.post(object : Runnable {
            override fun run() {
                // The Runnable makes its own PatchProxy check, separate from the one in
                // onInitStep.
                if (PatchProxy.proxy(
                        arrayOf<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        190441
                    ).isSupported
                ) {
                    return
                }
                nativeInitListener.onInitStep(step)
            }
        })
    }

    override fun onInitProgress(progress: Int, total: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(progress, total),
                this,
                changeQuickRedirect,
                false,
                190442
            ).isSupported
        ) {
            return
        }
        // Not posted, unlike onInitStep: runs synchronously on the thread that reported progress.
        nativeInitListener.onInitProgress(progress, total)
    }
}
