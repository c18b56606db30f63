/*
 * Reloads the street feed when its empty page is tapped, using the activity's view model and its
 * current streetInfo.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EmptyRetryClickListener(private val activity: PoiStreetFeedActivity) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        // When the Robust patch held in changeQuickRedirect supports this call, it replaces the
        // whole body, so neither the click report nor the reload happens.
        if (PatchProxy.proxy(
                arrayOf<Any>(view),
                this,
                changeQuickRedirect,
                false,
                151119
            ).isSupported
        ) {
            return
        }
        // Like ErrorRetryClickListener, this reloads the feed for the same streetInfo and leaves
        // refreshRequested untouched.
        ClickAgent.onClick(view)
        activity.viewModel().refresh(activity.streetInfo)
    }
}
