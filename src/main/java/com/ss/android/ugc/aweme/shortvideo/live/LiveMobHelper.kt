package com.ss.android.ugc.aweme.shortvideo.live

import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger

/** Logs the live tab's events on the shoot page. */
object LiveMobHelper {
    /** The live tab could not be opened (its check failed or said no). The event name is a guess. */
    @JvmStatic
    fun logFailure(shootWay: String?) {
        EventLogger.logEvent("livesdk_live_tab_fail", EventMapBuilder.create().put("shoot_way", shootWay).params)
    }
}
