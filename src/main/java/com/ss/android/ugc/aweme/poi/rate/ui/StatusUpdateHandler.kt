/*
 * Chooses one of two calls on the fragment's status_view DmtStatusView, depending on whether the
 * PoiRateItem list it receives has entries, after the usual PatchProxy check.
 */
package com.ss.android.ugc.aweme.poi.rate.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.rate.api.PoiRateItem

class StatusUpdateHandler internal constructor(private val fragment: PoiSpuRateListFragment) :
    Function2<IdentitySubscriber, List<PoiRateItem>, Unit> {
    override operator fun invoke(_this: IdentitySubscriber, items: List<PoiRateItem>) {
        if (PatchProxy.proxy(arrayOf(_this, items), this, changeQuickRedirect, false, 151810).isSupported) {
            return
        }
        // A non-empty list, such as one with three items, leads to g(), and an empty list leads to
        // j(); only whether the list is empty matters, not what the items hold.
        if (!items.isEmpty()) {
            // requireView throws when the fragment has no view, so this handler must only fire
            // while the view exists.
            fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).g()
        } else {
            fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).j()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
