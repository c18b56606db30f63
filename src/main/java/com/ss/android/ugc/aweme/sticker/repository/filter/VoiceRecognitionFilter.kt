/*
 * Accepts only effects that carry the voice tag, checked through StickerUtils.hasTag, after the
 * Robust patch hook.
 */
package com.ss.android.ugc.aweme.sticker.repository.filter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class VoiceRecognitionFilter : EffectFilter() {
    override fun accept(category: String, sticker: Effect): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(category, sticker), this, changeQuickRedirect, false, 186432)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Uses the same tag string as VoiceOrStickerFilter, so changing it in one place but not
        // the other makes the two filters disagree.
        return StickerUtils.hasTag("voice_recognization", sticker)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
