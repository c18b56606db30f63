/*
 * Reacts to a switch of the current sticker: it finds the old and new effects in the adapter,
 * redraws both rows, and then moves the adapter's highlight to the new effect or clears it.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.presenter.StickerChangeEvent

class StickerChangeObserver(val adapter: SearchStickerAdapter) : Observer<StickerChangeEvent> {

    override fun onChanged(event: StickerChangeEvent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 187939).isSupported) {
            return
        }
        event?.run {
            val oldEffect = from
            val newEffect = to
            val oldIndex = adapter.indexOf(oldEffect)
            val newIndex = adapter.indexOf(newEffect)
            // The old row is redrawn even when the new effect is not listed.
            if (oldIndex >= 0) {
                adapter.notifyItemChanged(
                        oldIndex + 1,
                        oldEffect)
            }
            if (newIndex >= 0) {
                // highlightIndex holds the list index, not the row. It is set before the notify so
                // that a rebind of the row reads the new value; for example, new index 3
                // highlights 3 and redraws row 4.
                adapter.highlightIndex = newIndex

                adapter.notifyItemChanged(
                        newIndex + 1,
                        newEffect)
            } else {
                // A new effect missing from the list leaves no row highlighted.
                adapter.highlightIndex = -1
            }
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
