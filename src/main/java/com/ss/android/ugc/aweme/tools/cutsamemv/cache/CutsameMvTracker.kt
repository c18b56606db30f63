package com.ss.android.ugc.aweme.tools.cutsamemv.cache

import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger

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
}
