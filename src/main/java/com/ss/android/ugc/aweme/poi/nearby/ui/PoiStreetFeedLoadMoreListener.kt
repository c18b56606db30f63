/*
 * Handles the adapter's request for the next page. It switches the footer to loading, then asks
 * the view model to load more items for the activity's current street.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsViewModel

class PoiStreetFeedLoadMoreListener(private val activity: PoiStreetFeedActivity) : LoadMoreRecyclerViewAdapter.ILoadMore {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun loadMore() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 151096).isSupported) {
            return
        }
        activity.loadMoreView.showLoadMoreLoading()
        val viewModel = activity.viewModel()
        val streetInfo = activity.streetInfo
        // This second guard checks the view model's static redirect. If it reports supported,
        // loadMore is skipped, but the footer has already been put into its loading display.
        if (PatchProxy.proxy(arrayOf(viewModel, streetInfo, null, 2, null), null, PoiStreetFeedsViewModel.changeQuickRedirect, true, 151235).isSupported) {
            return
        }
        viewModel.loadMore(streetInfo, null)
    }
}
