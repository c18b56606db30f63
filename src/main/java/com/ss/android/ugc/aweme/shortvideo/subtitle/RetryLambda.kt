/*
 * Zero-argument function that, unless a patch handles the call, forwards to onRetry on the module
 * held by the given callback.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RetryLambda(private val callback: RetryCallback) : Function0<Unit> {

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180118).isSupported) {
            return
        }
        callback.module.onRetry()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
