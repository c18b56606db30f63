/*
 * Keeps only effects that StickerUtils.isNewEffect flags as new; a Robust patch, when present, can
 * replace that answer.
 */
package com.ss.android.ugc.aweme.sticker.repository.filter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class NewEffectFilter : EffectFilter() {
    override fun accept(category: String, sticker: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(category, sticker), this, changeQuickRedirect, false, 186428)
        // A supported patch short-circuits the call, so the new-effect test below is never
        // consulted.
        if (result.isSupported) {
            return result.result as Boolean
        }
        return StickerUtils.isNewEffect(sticker)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
