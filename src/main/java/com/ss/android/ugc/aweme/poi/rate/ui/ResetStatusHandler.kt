/*
 * Finds the DmtStatusView with id status_view in the fragment's view and calls its i() method,
 * unless the proxy reports isSupported.
 */
package com.ss.android.ugc.aweme.poi.rate.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class ResetStatusHandler internal constructor(private val fragment: PoiSpuRateListFragment) :
    Function1<IdentitySubscriber, Unit> {
    override operator fun invoke(_this: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf(_this), this, changeQuickRedirect, false, 151809).isSupported) {
            return
        }
        // requireView throws IllegalStateException when the fragment has no view, such as before
        // onCreateView or after onDestroyView, so this call must run while the view exists.
        fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).i()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
