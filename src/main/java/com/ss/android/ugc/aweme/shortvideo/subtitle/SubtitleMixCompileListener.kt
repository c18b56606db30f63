/*
 * Listens to the subtitle mix compile. Success stores the output path in the module, and both
 * success and error count down the shared latch so the waiting caller can continue.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.tools.utils.LogUtils
import com.ss.android.vesdk.VEListener
import java.util.concurrent.CountDownLatch

/**
 * VE合成后回调
 */
internal class SubtitleMixCompileListener(private val module: SubtitleModule, private val path: String, private val latch: CountDownLatch) : VEListener.VEEditorCompileListener {

    override fun onCompileError(code: Int, extCode: Int, value: Float, message: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(code, extCode, value, message), this, redirectPatch, false, 180085).isSupported) return
        LogUtils.logError("subtitle mix fail, code =$code")
        // Counting down on error too keeps the waiter from blocking. mMixedVideoPath is left as it
        // was.
        latch.countDown()
    }

    override fun onCompileDone() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, redirectPatch, false, 180084).isSupported) return
        // Set before countDown so the waiter sees the path once await returns.
        module.mMixedVideoPath = path
        latch.countDown()
    }

    override fun onCompileProgress(progress: Float) {    //合成进度
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
