/*
 * Handles a show-more tap: it appends the adapter's hidden words to its visible ones, reports
 * those rows as inserted and the one row after them as removed, and then marks the item as
 * expanded.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.list.ShowMoreCallback

class RelatedExpandListener(val adapter: SlideRelatedHotSpotAdapter) : ShowMoreCallback {
    override fun onShowMore() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 85703).isSupported) {
            return
        }
        val insertStart = adapter.visibleWords.size
        adapter.visibleWords.addAll(adapter.hiddenWords)
        adapter.notifyItemRangeInserted(insertStart, adapter.hiddenWords.size)
        // Example: with 3 visible and 4 hidden words, rows 3 to 6 are inserted, and then row 7 is
        // removed.
        adapter.notifyItemRangeRemoved(adapter.visibleWords.size, 1)
        adapter.item.setExpandedRelatedWords(true)
    }

    companion object {
        // Robust hot-fix redirect
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
