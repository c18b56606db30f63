/*
 * Reloads the feed for the activity's current street when the error view is tapped. Unlike the
 * pull-to-refresh listener, it does not set refreshRequested.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ErrorRetryClickListener(private val activity: PoiStreetFeedActivity) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(
                arrayOf<Any>(view),
                this,
                changeQuickRedirect,
                false,
                151118
            ).isSupported
        ) {
            // A supported result means a replacement installed through changeQuickRedirect has
            // handled the click, so neither ClickAgent nor refresh runs.
            return
        }
        ClickAgent.onClick(view)
        activity.viewModel().refresh(activity.streetInfo)
    }
}
