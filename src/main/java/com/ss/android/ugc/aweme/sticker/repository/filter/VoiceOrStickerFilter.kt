/*
 * Singleton filter that accepts an effect if it either carries the voice tag or is a sticker
 * effect according to ShortVideoStickerUtils, so the two sources are combined with OR.
 */
package com.ss.android.ugc.aweme.sticker.repository.filter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.sticker.ShortVideoStickerUtils
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

object VoiceOrStickerFilter : EffectFilter() {
    override fun accept(category: String, sticker: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(category, sticker), this, changeQuickRedirect, false, 186433)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The tag check runs first, so a tagged effect is accepted without calling
        // isStickerEffect.
        if (StickerUtils.hasTag("voice_recognization", sticker)) {
            return true
        }
        // Only untagged effects get here; an effect failing both tests is rejected.
        if (ShortVideoStickerUtils.isStickerEffect(sticker)) {
            return true
        }
        return false
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
