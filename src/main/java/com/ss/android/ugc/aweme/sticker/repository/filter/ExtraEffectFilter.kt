/*
 * Accepts an effect exactly when ShortVideoStickerUtils.isExtraEffect reports it as extra, unless
 * a Robust patch answers first.
 */
package com.ss.android.ugc.aweme.sticker.repository.filter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.sticker.ShortVideoStickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class ExtraEffectFilter : EffectFilter() {
    override fun accept(category: String, sticker: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(category, sticker), this, changeQuickRedirect, false, 186429)
        // When a patch is installed and claims this method, its boxed result is returned as-is and
        // the utility check below is skipped.
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ShortVideoStickerUtils.isExtraEffect(sticker)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
