/*
 * Reports a position only for models of type 2: it reads the item's screen position and sends
 * twice its right edge to the holder's layout listener. For example, left x 100 and width 50
 * reports 300.
 */
package com.ss.android.ugc.aweme.share

import android.view.View

class ItemPositionReporter(private val holder: SyncItemViewHolder, private val model: SyncToggleModel) : Runnable {
    override fun run() {
        if (model.mType == 2) {
            val location = IntArray(2)
            holder.itemView.getLocationOnScreen(location)
            holder.layoutListener?.onItemLocated(holder.itemView, 2 * (location[0] + holder.itemView.measuredWidth))
        }
    }
}
