/*
 * Handles a tap on a hot-spot row. Taps within 500 ms of the holder's last accepted tap are
 * dropped. Otherwise the item goes to the holder's callback and the holder's word state is
 * updated. Click events are then logged, plus an ad click when the item is an ad.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.view.MotionEvent
import android.view.View

import com.bytedance.common.utility.collection.CollectionUtils
import com.ss.android.ugc.aweme.app.services.CommerceService
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.SpotChangeCallBack
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.ui.SimpleTouchListener
import com.ss.android.ugc.aweme.main.service.ICommerceService

class ItemTouchListener constructor (private val holder: SlideHotSpotItemViewHolder, private val item: HotSearchItem, private val position: Int): SimpleTouchListener() {
    override fun onTouchClick(v: View, event: MotionEvent) {
        // Ignore clicks that follow the previous one within 500 ms
        if (System.currentTimeMillis() - holder.lastClickTime < 500L) return
        // The time is stamped before dispatch, so a tap arriving while this one is handled is also
        // dropped.
        holder.lastClickTime = System.currentTimeMillis()

        holder.spotItemCallback.onItemAction(item, position, v)
        // The first argument is true only when the item has no related words.
        holder.updateWordState(CollectionUtils.isEmpty(item.relatedWords), true)

        // Items from nearby skip both trending click events.
        if (!item.isFromNearby) {
            EventLogger.logEvent("trending_topic_click", SpotChangeCallBack.buildEventParams(holder.itemView.context, item))
            EventLogger.logEvent("trending_words_click", SpotChangeCallBack.buildEventParams(holder.itemView.context, item))
        }

        // When adData is null, the log extra and creative id are sent as null.
        if (item.isAd) {
            (CommerceService.createICommerceServicebyMonsterPlugin(false) as ICommerceService).sendAdLog("result_ad", "click", "relate_page", item.adData?.logExtra, item.adData?.creativeId, null, holder.itemView.context)
        }
    }
}
