/*
 * Observer for the hot-effect request that seeds the scene's initialHotEffects and reports request
 * timing. It acts only while initialHotEffects is empty or null, so the first successful result
 * that brings effects fixes the list. On SUCCESS it copies up to hotStickerLimit effects and calls
 * refreshStickers, then records the time elapsed since requestStartTime. Network data is logged as
 * a tool_performance_api event; cached data goes to StickerDockMonitor with status 0. On ERROR the
 * elapsed time is reported with status 1.
 */
package com.ss.android.ugc.aweme.stickerdock

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.mvp.model.MvpResult.ResultState
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtils
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import com.ss.android.ugc.gamora.recorder.control.stickerdock.StickerDockMonitor

class LoadStickerObserver(
    private val scene: RecordDockBarWithStickerScene
) : Observer<MvpResult<FetchHotEffectResponse?>> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(response: MvpResult<FetchHotEffectResponse?>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(response),
                this,
                changeQuickRedirect,
                false,
                188273
            ).isSupported
        ) return

        if (CollectionUtils.isEmpty(scene.initialHotEffects)) {
            if (response.state == ResultState.SUCCESS) {
                // A new list replaces a null or empty one; a success with no effects leaves it
                // empty, so a later result can still fill it.
                scene.initialHotEffects = ArrayList()
                var index = 0
                // index counts every effect visited, so with hotStickerLimit 5 and 12 effects,
                // only the first five are kept.
                response.data?.effects?.forEachIndexed { _, effect ->
                    if (index++ < scene.hotStickerLimit) {
                        scene.initialHotEffects?.add(effect)
                    }
                }
                // refreshStickers runs even when data or effects are null, with the empty list.
                scene.refreshStickers()

                val data = response.data
                if (data != null) {
                    // elapsed is measured after refreshStickers, so it includes that call; it is
                    // only meaningful if requestStartTime was set when the request began.
                    val elapsed = System.currentTimeMillis() - scene.requestStartTime
                    if (!data.isFromCache) {
                        EventLogger.logEvent(
                            "tool_performance_api",
                            EventMapBuilder.newBuilder()
                                    .appendParam("api_type", "hot_effect_list")
                                    .appendParam("duration", elapsed)
                                    .appendParam("status", 0)
                                    .params
                        )
                    } else StickerDockMonitor.monitorHotEffectList(elapsed, 0)
                }
            }

            // Any state other than SUCCESS or ERROR does nothing.
            if (response.state == ResultState.ERROR) {
                val elapsed = System.currentTimeMillis() - scene.requestStartTime
                StickerDockMonitor.monitorHotEffectList(elapsed, 1)
            }
        }
    }
}
