/*
 * Settles the screen after a result arrives. The status view shows content when the view model's
 * current state, read through withState, holds at least one aweme, and shows its empty display
 * otherwise. The pull-to-refresh spinner is then stopped. The String argument is ignored.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.widget.FeedSwipeRefreshLayout
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState

class LoadStateObserver(private val activity: PoiStreetFeedActivity) : (IdentitySubscriber, String) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(
            identitySubscriber: IdentitySubscriber,
            string: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(identitySubscriber, string),
                this,
                changeQuickRedirect,
                false,
                151099
            ).isSupported) {
            return
        }
        identitySubscriber.withState(activity.viewModel()) {
            state: PoiStreetFeedsState ->
            if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 151098).isSupported) {
                return@withState
            }
            // Null and empty lists both count as no data: the safe call yields null, and null ==
            // true is false.
            val hasData = state.awemeList?.isNotEmpty() == true
            if (hasData) {
                activity.findViewById<DmtStatusView>(R.id.status_view).showContent(true)
            } else {
                activity.findViewById<DmtStatusView>(R.id.status_view).showEmpty()
            }
        }
        // This runs after the block, so the spinner stops even when the block's own guard returned
        // early. Only the outer guard can skip it.
        val view = activity.findViewById<FeedSwipeRefreshLayout>(R.id.refresh_layout)
        view.isRefreshing = false
    }
}
