/*
 * Scrolls the feed RecyclerView so that the item at the IntRef's current value sits at the start
 * edge with zero offset. Any layout manager other than StaggeredGridLayoutManager, including none,
 * leaves the list untouched.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.views.FpsRecyclerView
import kotlin.jvm.internal.Ref

class ScrollToIndexRunnable constructor(private val view: FpsRecyclerView, private val index: Ref.IntRef) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 151122).isSupported) {
            return
        }
        // The index is read here, when the runnable runs, not when it was created.
        val layoutManager = view.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(index.element, 0)
        }
    }
}
