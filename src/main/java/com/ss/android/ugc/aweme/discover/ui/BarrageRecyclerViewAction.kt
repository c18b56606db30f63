/*
 * Takes a BarrageRecyclerView and an index as a two-argument function; apart from the PatchProxy
 * check, invoking it changes nothing.
 */
package com.ss.android.ugc.aweme.discover.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object BarrageRecyclerViewAction : Function2<BarrageRecyclerView, Int, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(rv: BarrageRecyclerView, index: Int) {
        if (PatchProxy.proxy(arrayOf(rv, index), this, changeQuickRedirect, false, 88893).isSupported) {
            return
        }
    }
}
