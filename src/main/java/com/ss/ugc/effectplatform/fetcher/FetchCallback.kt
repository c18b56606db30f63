/*
 * Turns progress updates into FetchTask runs on the owning EffectFetcher, so the fetcher can be
 * passed wherever a (progress, size) function is expected.
 */
package com.ss.ugc.effectplatform.fetcher

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FetchCallback(private val fetcher: EffectFetcher) :
        ((Int, Long) -> Unit) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(progress: Int, size: Long) {
        if (PatchProxy.proxy(arrayOf(progress, size), this, changeQuickRedirect, false, 210452).isSupported) {
            return
        }
        // Inside apply, this is the fetcher, so the patch check and FetchTask both receive it
        // instead of this callback.
        fetcher.apply {
            // Hot-patch hook of the fetcher's progress handling
            if (!PatchProxy.proxy(arrayOf(progress, size), this, EffectFetcher.changeQuickRedirect, false, 210461).isSupported) {
                execute(FetchTask(this, progress, size))
            }
        }
    }
}
