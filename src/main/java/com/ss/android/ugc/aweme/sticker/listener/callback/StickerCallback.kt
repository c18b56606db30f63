package com.ss.android.ugc.aweme.sticker.listener.callback

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Follows the fetch of a requested sticker.
 */
interface StickerCallback {
    fun onStart(effect: Effect)

    fun onSuccess(effect: Effect)

    fun onProgress(effect: Effect, progress: Int)

    fun onFailure(effect: Effect, error: EffectTaskError)
}
