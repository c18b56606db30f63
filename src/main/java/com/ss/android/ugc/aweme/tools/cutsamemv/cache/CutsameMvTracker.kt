package com.ss.android.ugc.aweme.tools.cutsamemv.cache

import com.ss.android.ugc.aweme.app.event.EventMapBuilder

/**
 * Event parameters of the cut-same MV pages: each event starts from a fresh parameter builder.
 */
object CutsameMvTracker {
    @JvmStatic
    fun builder(): EventMapBuilder = EventMapBuilder.newBuilder()
}
