/*
 * Switches the load-more footer to its pull-up display. Both the subscriber and the Throwable are
 * ignored, so every error gives the same footer.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PullUpLoadMoreErrorHandler(private val activity: PoiStreetFeedActivity) : (IdentitySubscriber, Throwable) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(
            identitySubscriber: IdentitySubscriber,
            error: Throwable
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(identitySubscriber, error),
                this,
                changeQuickRedirect,
                false,
                151102
            ).isSupported) {
            return
        }
        activity.loadMoreView.showPullUpLoadMore()
    }
}
