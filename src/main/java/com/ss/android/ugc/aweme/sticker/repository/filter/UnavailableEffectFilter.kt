/*
 * Singleton filter that keeps every effect StickerUtils does not mark unavailable, inverting
 * isUnavailable; one shared instance serves all callers.
 */
package com.ss.android.ugc.aweme.sticker.repository.filter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

object UnavailableEffectFilter : EffectFilter() {
    override fun accept(category: String, sticker: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(category, sticker), this, changeQuickRedirect, false, 186431)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // For example, an effect for which isUnavailable returns true falls through to false and
        // is dropped, and any other effect returns true.
        if (!StickerUtils.isUnavailable(sticker)) {
            return true
        }
        return false
    }

    /**
     * Declared on the object itself, since an object has no companion.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
