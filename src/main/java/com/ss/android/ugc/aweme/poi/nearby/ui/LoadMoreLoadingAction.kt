/*
 * Switches the load-more footer to its loading display and ignores the subscriber argument.
 * PoiStreetFeedLoadMoreListener makes this same call itself just before asking for the next page.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadMoreLoadingAction(private val activity: PoiStreetFeedActivity) : (IdentitySubscriber) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(identitySubscriber: IdentitySubscriber) {
        if (PatchProxy.proxy(
                arrayOf<Any>(identitySubscriber),
                this,
                changeQuickRedirect,
                false,
                151103
            ).isSupported) {
            return
        }
        activity.loadMoreView.showLoadMoreLoading()
    }
}
