/*
 * Receives a FetchEffectTask result together with an EffectCallback.
 */
package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback

/**
 * 贴纸请求结果监听器
 */
interface StickerResultListener {
    fun onResult(task: FetchEffectTask, effectCallback: EffectCallback)
}
