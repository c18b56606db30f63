/*
 * Supplies the recorder sticker panel by passing the container to StickerPanelBuilder.create,
 * unless PatchProxy returns a supported result. Unlike the service providers, neither branch casts
 * its result, so whatever type either path produces is returned unchecked.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanelBuilder

class RecorderStickerPanelFactory : ComponentProvider() {

    override fun create(container: ObjectContainer): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 163077)
        return if (proxyResult.isSupported) {
            proxyResult.result
        } else {
            StickerPanelBuilder.create(container)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
