/*
 * Handles the response that fetches a parent effect. The first returned effect replaces the parent
 * in the data manager. If the child panel is shown, the preload callback then receives the
 * constructor's children and parent. Otherwise a manual selection request for the fetched effect
 * goes through the stats tracker.
 */
package com.ss.android.ugc.aweme.sticker.selection

import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.aweme.sticker.listener.callback.StickerCallback
import com.ss.android.ugc.aweme.sticker.presenter.StickerView
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectRequestListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse

class EffectFetchCallback(
    private val stickerView: StickerView,
    private val map: Map<*, *>,
    val preloadCallback: PreloadCallback?,
    val children: List<Effect>,
    val parentEffect: Effect,
    val callback: StickerCallback?
) : EffectRequestListener<EffectListResponse> {

    override fun onFail(error: EffectTaskError?) {
        preloadCallback?.onLoadFinished(false)
    }

    override fun onSuccess(response: EffectListResponse?) {
        // A null response or an empty data list does nothing, and onLoadFinished is not called
        // either.
        response?.data?.firstOrNull()?.let { effect ->
            stickerView.dataManager
                .updateParentEffect(effect)
            if (stickerView.dataManager.isChildPanelShown()) {
                // This passes the constructor's parentEffect, not the effect just fetched and
                // stored above.
                preloadCallback?.onChildrenLoaded(children, parentEffect)
            } else {
                stickerView.statsTracker.request(
                    effect.createSelectedRequest(
                        -1,
                        RequestSource.MANUAL_SET,
                        effectCallback = callback
                    )
                )
            }
        }
    }
}
