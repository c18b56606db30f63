/*
 * Stores effects and returns them as a map with string keys.
 */
package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * 贴纸缓存接口
 */
interface EffectCache {
    fun putEffect(effect: Effect)

    fun getEffectMap(): Map<String, Effect>
}
