/*
 * Passes an effect only when ShortVideoStickerUtils.isThirdPartyEffect classifies it as
 * third-party; a Robust patch can answer instead.
 */
package com.ss.android.ugc.aweme.sticker.repository.filter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.sticker.ShortVideoStickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class ThirdPartyEffectFilter : EffectFilter() {
    override fun accept(category: String, sticker: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(category, sticker), this, changeQuickRedirect, false, 186427)
        // If the proxy handles the call, the patch's answer wins and the third-party
        // classification is not run.
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ShortVideoStickerUtils.isThirdPartyEffect(sticker)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
