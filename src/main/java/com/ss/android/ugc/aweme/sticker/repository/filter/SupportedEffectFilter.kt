/*
 * Filters effects down to those StickerUtils.isSupportedEffect approves, letting a Robust patch
 * override the decision.
 */
package com.ss.android.ugc.aweme.sticker.repository.filter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class SupportedEffectFilter : EffectFilter() {
    override fun accept(category: String, sticker: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(category, sticker), this, changeQuickRedirect, false, 186426)
        // The patch's Object result is cast straight to Boolean, so a patch for this method must
        // return a Boolean.
        if (result.isSupported) {
            return result.result as Boolean
        }
        return StickerUtils.isSupportedEffect(sticker)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
