/*
 * Starts a pull-to-refresh reload of the current street's feed and sets refreshRequested, which
 * PageViewEventDispatcher requires before it posts a page-view event.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.opensourcemodified.android.support.v4.widget.SwipeRefreshLayout

class PoiStreetRefreshListener(private val activity: PoiStreetFeedActivity) : SwipeRefreshLayout.OnRefreshListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onRefresh() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 151105).isSupported) {
            return
        }
        activity.viewModel().refresh(activity.streetInfo)
        activity.refreshRequested = true
    }
}
