/*
 * Function that maps an adapter position to the Effect at that position in a
 * CategoryStickerAdapter, unless an installed patch supplies the result.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.CategoryStickerAdapter
import com.ss.android.ugc.effectmanager.effect.model.Effect

class CategoryEffectLookupAlt(private val adapter: CategoryStickerAdapter) :
    (Int) -> Effect {
    override fun invoke(position: Int): Effect {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any>(position), this, changeQuickRedirect, false, 187905
        )
        return if (patchRedirect.isSupported) {
            patchRedirect.result as Effect
        } else {
            // The cast fails with ClassCastException if the item at this position is not an
            // Effect.
            adapter.getItem(position) as Effect
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
