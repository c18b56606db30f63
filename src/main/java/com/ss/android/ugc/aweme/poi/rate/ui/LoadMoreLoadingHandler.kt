/*
 * Called with an IdentitySubscriber receiver, it tells the presenter of the given
 * PoiSpuRateListFragment to show its load-more loading state, unless the proxy reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.poi.rate.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadMoreLoadingHandler internal constructor(private val fragment: PoiSpuRateListFragment) :
    Function1<IdentitySubscriber, Unit> {
    override operator fun invoke(_this: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf(_this), this, changeQuickRedirect, false, 151812).isSupported) {
            return
        }
        // The presenter is looked up through PoiSpuRateListFragment.presenterOf on every call
        // rather than kept here.
        PoiSpuRateListFragment.presenterOf(fragment).showLoadMoreLoading()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
