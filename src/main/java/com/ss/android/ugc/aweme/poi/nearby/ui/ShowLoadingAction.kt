/*
 * Puts the screen into its loading state: the status view is hidden with GONE and the
 * pull-to-refresh spinner is turned on. These are undone elsewhere. ErrorStateObserver makes the
 * status view visible again, and both LoadStateObserver and ErrorStateObserver stop the spinner.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.widget.FeedSwipeRefreshLayout

class ShowLoadingAction(private val activity: PoiStreetFeedActivity) : (IdentitySubscriber) -> Unit {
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
                151097
            ).isSupported
        ) {
            return
        }
        activity.findViewById<DmtStatusView>(R.id.status_view).visibility = View.GONE
        val view = activity.findViewById<FeedSwipeRefreshLayout>(R.id.refresh_layout)
        view.isRefreshing = true
    }
}
