/*
 * Logs two shoot page events through EventLogger, each with content_type fixed to normal_type plus
 * the shoot way and creation id. One lists the tabs shown, the other gives why the live tab is
 * absent.
 */
package com.ss.android.ugc.aweme.shortvideo.live

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger

object ShootTabReporter {
    @JvmField
    var redirect: ChangeQuickRedirect? = null

    /**
     * tabNames goes into tab_list as a single string, so any list of names must be joined before
     * the call.
     */
    fun reportTabShow(shootWay: String?, creationId: String?, tabNames: String) {
        if (PatchProxy.proxy(arrayOf(shootWay, creationId, tabNames), this, redirect, false, 176908).isSupported) return
        EventLogger.logEvent(
            "shoot_page_tab_show", EventMapBuilder.create()
                .put("content_type", "normal_type")
                .put("shoot_way", shootWay)
                .put("creation_id", creationId)
                .put("tab_list", tabNames)
                .params
        )
    }

    /**
     * Uses the same keys as reportTabShow, except that reason replaces tab_list.
     */
    fun reportNoLiveTabReason(shootWay: String?, creationId: String?, reason: String) {
        if (PatchProxy.proxy(arrayOf(shootWay, creationId, reason), this, redirect, false, 176907).isSupported) return
        EventLogger.logEvent(
            "livesdk_no_live_tab_reason", EventMapBuilder.create()
                .put("content_type", "normal_type")
                .put("shoot_way", shootWay)
                .put("creation_id", creationId)
                .put("no_tab_reason", reason)
                .params
        )
    }
}
