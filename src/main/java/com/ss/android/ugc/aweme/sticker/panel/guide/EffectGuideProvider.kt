/*
 * Maps an effect to its guide: an EffectGuide when StickerUtils.isGuideEffect accepts it,
 * otherwise Guide.EmptyGuide, so callers never get null. When PatchProxy reports the call
 * supported, its result is returned instead of that body.
 */
package com.ss.android.ugc.aweme.sticker.panel.guide

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectGuideProvider : GuideResolver {
    companion object ProviderHolder {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun resolve(effect: Effect?): Guide {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 185661)
        if (proxyResult.isSupported) {
            return proxyResult.result as Guide
        }
        return if (StickerUtils.isGuideEffect(effect)) {
            EffectGuide(effect)
        } else Guide.EmptyGuide()
    }
}
