/*
 * Handles an effect list response by reading only its first effect. If that effect has no
 * children, or the request fails, the preload callback gets an unsuccessful finish. Otherwise any
 * collection in the response goes into the sticker repository, and the constructor's children are
 * passed on with that first effect.
 */
package com.ss.android.ugc.aweme.sticker.selection

import com.ss.android.ugc.aweme.sticker.presenter.StickerView
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectRequestListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import com.ss.android.ugc.tools.utils.CollectionUtils2

class CollectionFetchCallback(
    val stickerView: StickerView,
    val callback: PreloadCallback?,
    val children: List<Effect>
) : EffectRequestListener<EffectListResponse> {
    override fun onFail(error: EffectTaskError?) {
        callback?.onLoadFinished(false)
    }

    override fun onSuccess(response: EffectListResponse?) {
        // A null response, null data or empty data list ends here and no callback is made.
        response?.data?.firstOrNull()?.let { parentEffect ->
            if (CollectionUtils2.isEmpty(parentEffect.children)) {
                callback?.onLoadFinished(false)
                return
            }
            // Only the repository step depends on this; the children callback below runs in either
            // case.
            if (!CollectionUtils2.isEmpty(response.collection)) {
                stickerView.dataManager
                    .repository()
                    .stickerRepository()
                    .addEffects(response.collection)
            }

            callback?.onChildrenLoaded(children, parentEffect)
        }
    }
}
