/*
 * Puts the screen into its error state when a feed request fails. The status view is made visible
 * again, because ShowLoadingAction sets it to GONE while loading, and then switched to its error
 * display. The pull-to-refresh spinner is stopped. The Throwable is never inspected, so every
 * failure produces the same screen.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.widget.FeedSwipeRefreshLayout

class ErrorStateObserver(private val activity: PoiStreetFeedActivity) : (IdentitySubscriber, Throwable) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(identitySubscriber: IdentitySubscriber, error: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(identitySubscriber, error), this, changeQuickRedirect, false, 151117).isSupported) {
            return
        }
        activity.findViewById<DmtStatusView>(R.id.status_view).visibility = View.VISIBLE
        activity.findViewById<DmtStatusView>(R.id.status_view).showError(true)
        val view = activity.findViewById<FeedSwipeRefreshLayout>(R.id.refresh_layout)
        view.isRefreshing = false
    }
}
