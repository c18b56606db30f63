/*
 * Defers the lookup of the EditPoiStickerInterface component until invoked, then reads it from the
 * container reached through the stored ContainerApi.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.sticker.poi.EditPoiStickerInterface

class PoiComponentLookup(
    private val api: ContainerApi,
) : () -> ComponentApi {
    override fun invoke(): ComponentApi {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205972)
        if (result.isSupported) {
            return result.result as ComponentApi
        }
        // Read on every invoke with no caching, so callers always get whatever POI component the
        // container currently holds.
        return api.getContainer().getComponent(EditPoiStickerInterface::class.java, null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
