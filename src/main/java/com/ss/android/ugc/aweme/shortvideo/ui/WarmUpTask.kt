/*
 * Callable that warms up the shared EffectCacheHolder instance unless patchRedirect supports this
 * method id. A single shared instance is exposed, so callers need not construct it.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

class WarmUpTask : Callable<Unit> {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmField
        val instance = WarmUpTask()
    }

    override fun call(): Unit {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 180319).isSupported) {
            EffectCacheHolder.instance.warmUp()
        }
    }
}
