/*
 * Predicate over adapter positions that reports whether the item at a position passes the
 * adapter's current effect filter.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectFilterPredicate(private val adapter: CategoryStickerAdapter) :
    (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any>(position), this, changeQuickRedirect, false, 187810
        )
        return if (patchRedirect.isSupported) {
            patchRedirect.result as Boolean
        } else {
            // The adapter item is cast to Effect, so a position holding any other type throws
            // ClassCastException.
            val effect = adapter.getItem(position) as Effect
            val effectFilter = adapter.effectFilter
            // A null filter yields false, and so does an inactive filter, because accept is only
            // called when isActive is true.
            effectFilter?.run { isActive && accept(effect) }
                ?: false
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
