/*
 * Updates the load-more footer from the feed state's hasMore flag. True resets the footer, and
 * false shows its empty display.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState

class LoadMoreEmptyStateObserver(private val activity: PoiStreetFeedActivity) : (PoiStreetFeedsState) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(state: PoiStreetFeedsState) {
        if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 151113)
                        .isSupported
        ) {
            return
        }
        // The flag is read on every call, so a later state whose hasMore is true again returns the
        // footer to its reset state.
        if (state.hasMore) {
            activity.loadMoreView.resetLoadMoreState()
        } else {
            activity.loadMoreView.showLoadMoreEmpty()
        }
    }
}
