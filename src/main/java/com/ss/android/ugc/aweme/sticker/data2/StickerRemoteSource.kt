/*
 * Starts an effect's download on the platform passed in and relays its start, success and failure
 * to the sticker callback under the callback's own method names.
 */
package com.ss.android.ugc.aweme.sticker.data2

import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * Loads a sticker's effect package from the effect platform and reports it to a sticker callback.
 */
class StickerRemoteSource {
    fun download(platform: EffectDataHost, effect: Effect, callback: EffectCallback) {
        platform.downloadEffect(effect, object : BaseEffectListener {
            override fun onStart(effect: Effect?) = callback.onStart(effect)

            // Success arrives untyped and is cast to Effect: null passes through, and any other
            // type throws ClassCastException.
            override fun onSuccess(effect: Any?) = callback.onSuccess(effect as Effect?)

            override fun onFail(effect: Effect?, error: EffectTaskError?) = callback.onFailure(effect, error)
        })
    }
}
