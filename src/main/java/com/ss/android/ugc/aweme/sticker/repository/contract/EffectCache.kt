package com.ss.android.ugc.aweme.sticker.repository.contract

/**
 * 贴纸缓存接口
 */
interface EffectCache {
    fun putEffect(effect: MvClipConverter)

    /**
     * Returns cached entries as a read-only Map keyed by String.
     */
    fun getEffectMap(): Map<String, MvClipConverter>
}
