/*
 * LiveData observer that passes each non-null list of effects to
 * StickerCategoryFragment.showEffects.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerChangeObserver(private val fragment: StickerCategoryFragment) :
    Observer<List<Effect>> {
    override fun onChanged(effects: List<Effect>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(effects), this, quickRedirect, false, 187908
            )
                .isSupported
        ) {
        } else {
            // A null emission is ignored, while an empty list is still passed on, so the fragment
            // can show an empty category.
            effects?.let { fragment.showEffects(it) }
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
