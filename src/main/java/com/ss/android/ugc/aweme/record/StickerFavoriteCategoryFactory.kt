/*
 * Builds a CategoryViewRegistry holding one entry, a StickerCategoryPager for favorite stickers,
 * and returns the registry rather than the pager. Every pager input is read from the container
 * passed to create, so all four lookups happen at creation time. A supported PatchProxy result
 * replaces the whole build and is returned uncast.
 */
package com.ss.android.ugc.aweme.record

import androidx.lifecycle.LifecycleOwner
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.sticker.favorite.StickerFavoriteRepository
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerRepository
import com.ss.android.ugc.aweme.sticker.view.internal.main.CategoryViewRegistry
import com.ss.android.ugc.aweme.sticker.view.internal.pager.category.StickerCategoryPager
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

class StickerFavoriteCategoryFactory : ComponentProvider() {
    override fun create(container: ObjectContainer): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 163080)
        return if (proxyResult.isSupported) {
            proxyResult.result
        } else {
            CategoryViewRegistry().also {
                // The pager is registered under the key "sticker_category:favorite", and code that
                // reads the registry must use the same string. Its data source is taken from the
                // StickerCore in the container through getStickerDataSource, not looked up by
                // class directly.
                it.setCategoryView(
                    "sticker_category:favorite",
                    StickerCategoryPager(
                        container.get(LifecycleOwner::class.java, null),
                        container.get(StickerFavoriteRepository::class.java, null),
                        container.get(StickerCore::class.java, null).getStickerDataSource(),
                        container.get(StickerRepository::class.java, null)
                    )
                )
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
