/*
 * Chooses a background for the holder's text view from its line count: one drawable for a single
 * line, another for several. Because it is a Runnable, it can be posted to run after the text has
 * been laid out.
 */
package com.ss.android.ugc.aweme.discover.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class BarrageLineCountRunnable(private val holder: BarrageAdapter.BarrageViewHolder) : Runnable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 88855).isSupported) {
            return
        }
        // A lineCount of 0, as before layout, falls into the multiline branch.
        if (holder.textView.lineCount == 1) {
            holder.textView.setBackgroundResource(R.drawable.bg_barrage_text_with_padding)
        } else {
            holder.textView.setBackgroundResource(R.drawable.bg_barrage_text_with_padding_multiline)
        }
    }
}
