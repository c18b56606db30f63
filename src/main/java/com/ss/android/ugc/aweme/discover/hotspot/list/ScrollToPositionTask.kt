/*
 * Scrolls the dialog's list so the item at position sits offset pixels from the list's start edge,
 * then refreshes the whole list adapter if notifyAdapter is set. As a Callable, it can be run
 * later by other code.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import androidx.recyclerview.widget.LinearLayoutManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

class ScrollToPositionTask(private val dialog: BaseHotSpotListDialog, private val position: Int, private val offset: Int, private val notifyAdapter: Boolean) : Callable<Unit> {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun call() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 85512).isSupported) {
            return
        }
        var layoutManager = dialog.listView().getLayoutManager()

        // The list must use a LinearLayoutManager or a subclass; any other type makes this cast
        // throw.
        var linearLayoutManager = layoutManager as LinearLayoutManager
        linearLayoutManager.scrollToPositionWithOffset(position, offset)
        if (notifyAdapter) {
            dialog.adapter.notifyDataSetChanged()
        }
    }

}
