package com.ss.android.ugc.aweme.tools.cutsamemv.cache

import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem

/**
 * Event parameters of the cut-same MV pages: each event starts from a fresh parameter builder.
 */
object CutsameMvTracker {
    @JvmStatic
    fun builder(): EventMapBuilder = EventMapBuilder.newBuilder()

    /** How long the first page of the feed [key] took, and whether it came. */
    @JvmStatic
    fun track(key: String, success: Boolean, duration: Long) {
        EventLogger.logEvent(
            "mv_feed_first_page",
            builder().put("key", key).put("status", if (success) 0 else 1).put("duration", duration).params
        )
    }

    /** The detail page moved from one template to another (event name our guess). */
    @JvmStatic
    fun reportMvShow(id: Long, from: Int, to: Int, isCutSame: Boolean) {
        EventLogger.logEvent("mv_detail_slide", builder().put("mv_id", id).put("from", from).put("to", to)
            .put("content_type", if (isCutSame) "jianying_mv" else "mv").params)
    }

    /** A template shown on the detail page. */
    @JvmStatic
    fun report(id: Long, name: String?, fromDetail: Boolean) {
        EventLogger.logEvent("mv_show", builder().put("mv_id", id).put("mv_name", name ?: "")
            .put("enter_from", if (fromDetail) "mv_detail" else "mv_feed").params)
    }

    /** The detail page's select button for a template. */
    @JvmStatic
    fun reportSelectMv(item: MvItem) {
        EventLogger.logEvent("select_mv", builder().put("mv_id", item.id).put("content_type", item.trackType()).params)
    }
}
