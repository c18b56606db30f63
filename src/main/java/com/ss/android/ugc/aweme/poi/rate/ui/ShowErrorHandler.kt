/*
 * Reacts to an error by calling k() on the status_view DmtStatusView in the fragment's view; the
 * Throwable is passed only to the proxy.
 */
package com.ss.android.ugc.aweme.poi.rate.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class ShowErrorHandler internal constructor(private val fragment: PoiSpuRateListFragment) :
    Function2<IdentitySubscriber, Throwable, Unit> {
    override operator fun invoke(_this: IdentitySubscriber, e: Throwable) {
        if (PatchProxy.proxy(arrayOf(_this, e), this, changeQuickRedirect, false, 151811).isSupported) {
            return
        }
        // The view is looked up again on every call rather than cached, and requireView throws if
        // the fragment's view is gone.
        fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).k()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
