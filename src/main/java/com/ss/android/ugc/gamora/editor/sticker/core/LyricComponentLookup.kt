/*
 * Acts as a deferred lookup: invoking it fetches the LyricStickerComponent from the container
 * reached through the stored ContainerApi.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerComponent

class LyricComponentLookup(
    private val api: ContainerApi,
) : () -> ComponentApi {
    override fun invoke(): ComponentApi {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205973)
        if (result.isSupported) {
            return result.result as ComponentApi
        }
        // The component is looked up at call time, so the container must already hold a
        // LyricStickerComponent by the time this is invoked.
        return api.getContainer().getComponent(LyricStickerComponent::class.java, null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
