/*
 * A stateless singleton function object that builds a fresh CoroutineTaskHolder, using its
 * no-argument constructor, on each call. When a redirect reports isSupported, the redirect's
 * result is returned instead.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.text.bean.FontStickerModel

object EmptyHolderProvider : () -> CoroutineTaskHolder<FontStickerModel> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): CoroutineTaskHolder<FontStickerModel> {
        val r = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 92083)
        if (r.isSupported) return r.result as CoroutineTaskHolder<FontStickerModel>
        return CoroutineTaskHolder()
    }

    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
}
