/*
 * A shared singleton that takes a receiver and a list of PoiRateItem and, apart from asking the
 * proxy, does nothing with them.
 */
package com.ss.android.ugc.aweme.poi.rate.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.poi.rate.api.PoiRateItem

object RateListDataHandler : Function2<Any?, List<PoiRateItem>, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Both arguments reach only PatchProxy, so an empty list and a full one behave the same.
     */
    override operator fun invoke(_unused: Any?, items: List<PoiRateItem>) {
        if (PatchProxy.proxy(arrayOf(_unused, items), this, changeQuickRedirect, false, 151808).isSupported) {
            return
        }
    }
}
