/*
 * Acts as a deferred lookup that fetches the TextStickerBridge component from the container behind
 * the stored ContainerApi each time it is invoked.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ContainerApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.sticker.text.TextStickerBridge

class TextComponentLookup(
    private val api: ContainerApi,
) : () -> ComponentApi {
    override fun invoke(): ComponentApi {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 205971)
        if (result.isSupported) {
            return result.result as ComponentApi
        }
        // No caching: every invoke queries the container, so the bridge must be registered before
        // the first call.
        return api.getContainer().getComponent(TextStickerBridge::class.java, null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
