/*
 * Function object that tells whether the adapter item at a position may be selected, by handing
 * that item to StickerUtils.isSelectable.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils

class SelectableItemPredicate(val adapter: SearchStickerAdapter) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        // A supported PatchProxy result is returned in place of the check.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 187943)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return StickerUtils.isSelectable(adapter.getItem(position))
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
