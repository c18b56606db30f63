/*
 * Predicate over adapter positions that reports whether the item at a position is a valid effect,
 * as judged by StickerUtils.isEffectValid.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectValidityCheck(private val adapter: CategoryStickerAdapter) :
    (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any>(position), this, changeQuickRedirect, false, 187808
        )
        return if (patchRedirect.isSupported) {
            patchRedirect.result as Boolean
        } else {
            // The adapter item is cast to Effect before the check, so a non-Effect item at this
            // position throws rather than returning false.
            StickerUtils.isEffectValid(adapter.getItem(position) as Effect)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
