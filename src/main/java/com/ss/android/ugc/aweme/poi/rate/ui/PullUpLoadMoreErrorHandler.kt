/*
 * Handles a load-more failure for PoiSpuRateListFragment. The Throwable is passed only to the
 * proxy, and the presenter is told to show its pull-up load-more state again.
 */
package com.ss.android.ugc.aweme.poi.rate.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PullUpLoadMoreErrorHandler internal constructor(private val fragment: PoiSpuRateListFragment) :
    Function2<IdentitySubscriber, Throwable, Unit> {
    override operator fun invoke(_this: IdentitySubscriber, e: Throwable) {
        if (PatchProxy.proxy(arrayOf(_this, e), this, changeQuickRedirect, false, 151813).isSupported) {
            return
        }
        // The error itself is not inspected, so every kind of failure leads to the same state.
        PoiSpuRateListFragment.presenterOf(fragment).showPullUpLoadMore()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
