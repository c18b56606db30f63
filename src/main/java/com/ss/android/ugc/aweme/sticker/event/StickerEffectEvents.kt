package com.ss.android.ugc.aweme.sticker.event

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The events of a sticker's effect download, as StickerEventCallback fans them out.
 */
object StickerEffectEvents {

    interface EffectCallback {

        fun onEffectError(effect: Effect, error: EffectTaskError)

        fun onEffectSuccess(effect: Effect)

        fun onEffectProgress(effect: Effect, progress: Int)
    }
}
