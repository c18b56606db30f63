/*
 * Handles a tap on a hot search row. It drops taps that come too soon after the last one and marks
 * the row clicked once. It logs two click events unless the item comes from nearby, then passes
 * the tap to the holder's item click listener.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.SpotChangeCallBack
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.ui.SimpleTouchListener

class ItemTouchListener(
    private val holder: RealTimeHotSpotViewHolder,
    private val item: HotSearchItem,
    private val position: Int
) : SimpleTouchListener() {

    override fun onTouchClick(view: View, event: MotionEvent) {
        // ignore repeated clicks within 500 ms
        if (System.currentTimeMillis() - holder.lastClickTime < 500) {
            return
        }

        holder.lastClickTime = System.currentTimeMillis()
        if (!holder.isClicked) {
            holder.updateClickedState(true, true)
        }

        if (!item.isFromNearby) {
            EventLogger.onEvent(
                "trending_topic_click",
                SpotChangeCallBack.buildEventParams(holder.itemView.context, item)
            )
            EventLogger.onEvent(
                "trending_words_click",
                SpotChangeCallBack.buildEventParams(holder.itemView.context, item)
            )
        }

        holder.itemClickListener.onItemClick(item, position, view)
    }
}
