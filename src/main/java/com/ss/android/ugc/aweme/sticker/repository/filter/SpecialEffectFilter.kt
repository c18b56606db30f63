/*
 * Accepts an effect when StickerUtils.isSpecialEffect marks it special, with the usual Robust
 * interception step in front.
 */
package com.ss.android.ugc.aweme.sticker.repository.filter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class SpecialEffectFilter : EffectFilter() {
    override fun accept(category: String, sticker: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(category, sticker), this, changeQuickRedirect, false, 186430)
        // With no patch attached, changeQuickRedirect is null and the proxy reports unsupported,
        // so control reaches the special-effect test.
        if (result.isSupported) {
            return result.result as Boolean
        }
        return StickerUtils.isSpecialEffect(sticker)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
