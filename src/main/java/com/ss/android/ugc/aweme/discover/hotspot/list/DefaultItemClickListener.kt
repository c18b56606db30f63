/*
 * Forwards a tapped hot search item to the adapter's dialog, first swapping in the item's parent
 * word when both carry the same word, and then reports the tapped view.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.text.TextUtils
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

class DefaultItemClickListener(val adapter: HotSpotListAdapter) : ItemClickListener {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onItemClick(item: HotSearchItem, position: Int, view: View) {
        if (PatchProxy.proxy(arrayOf(item, Integer.valueOf(position), view), this, quickRedirect, false, 85539).isSupported) {
            return
        }
        val parentWord = item.parentWord
        // TextUtils.equals counts two null words as equal, so an item and a parent that both lack
        // a word also resolve to the parent.
        val realItem = if (parentWord == null || !TextUtils.equals(item.word, parentWord.word)) item else parentWord
        adapter.dialog.onItemClicked(realItem)
        adapter.dialog.onViewClicked(view)
    }
}
