/*
 * Supplies a Boolean as a no-argument function. If the PatchProxy call reports it supported the
 * call, that result is cast and returned. Otherwise ABMockManager is asked for the boolean stored
 * under rn_search_transfer_preload_data, scoped to SearchIntermediateDataPreload.
 */
package com.ss.android.ugc.aweme.discover.presenter

import com.bytedance.ies.abmock.ABMockManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SearchTransferPreloadFlag : Function0<Boolean> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    override fun invoke(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 88624)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ABMockManager.getInstance().getBooleanValue(SearchIntermediateDataPreload::class.java, true, "rn_search_transfer_preload_data", 31744, true)
    }
}
