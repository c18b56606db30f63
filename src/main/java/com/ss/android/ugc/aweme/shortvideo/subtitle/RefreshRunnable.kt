/*
 * Lets the module's refresh be posted to a handler as a Runnable. If a Robust patch redirect
 * supports the call, the patch runs instead.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class RefreshRunnable(private val module: SubtitleModule) : Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, redirectPatch, false, 180083).isSupported) return
        module.refresh()
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
