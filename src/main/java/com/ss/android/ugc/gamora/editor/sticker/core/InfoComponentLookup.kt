/*
 * Defers fetching the InfoStickerManager component until the function is invoked, then reads it
 * from the container behind the given ContainerApi.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.sticker.info.InfoStickerManager

class InfoComponentLookup(
    private val api: ContainerApi,
) : () -> ComponentApi {
    override fun invoke(): ComponentApi {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205970)
        if (result.isSupported) {
            return result.result as ComponentApi
        }
        // The container is read on every invoke rather than cached, so each call reflects whatever
        // InfoStickerManager the container holds at that moment.
        return api.getContainer().getComponent(InfoStickerManager::class.java, null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
