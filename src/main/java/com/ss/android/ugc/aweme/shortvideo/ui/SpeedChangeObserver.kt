/*
 * Logs a "choose_speed_mode" event with the creation, shoot-way and draft ids each time the
 * speed-change signal fires. The speed mode is read from the record control API at that moment.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.app.event.EventMapBuilder

class SpeedChangeObserver internal constructor(private val activity: VideoRecordNewActivity) : Observer<Any?> {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(it: Any?) {
        if (redirect != null
                && PatchProxy.proxy(arrayOf(it), this, redirect, false, 181618).isSupported) {
            return
        }
        // The signal carries only Unit, so the speed mode is not passed with it.
        val unit = it as Unit
        if (!PatchProxy.proxy(arrayOf<Any?>(unit), activity, VideoRecordNewActivity.patchRedirect,
                        false, 181683).isSupported) {
            val speedMode = activity.recordControlApi.currentSpeedMode()
            // Two activity-level proxy checks guard the logging. If either is supported, or the
            // short-video context is null, nothing is logged.
            if (!PatchProxy.proxy(arrayOf<Any?>(speedMode), activity, VideoRecordNewActivity.patchRedirect,
                            false, 181652).isSupported && activity.shortVideoContext != null) {
                EventLogger.onEvent("choose_speed_mode",
                        EventMapBuilder.newBuilder().appendParam("creation_id", activity.shortVideoContext.creationId)
                                .appendParam("shoot_way", activity.shortVideoContext.shootWay)
                                .appendParam("draft_id", activity.shortVideoContext.draftId)
                                .appendParam("speed_mode", speedMode.description()).params)
            }
        }
    }
}
