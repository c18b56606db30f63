/*
 * Supplies the object container with an EditStickerPanelComponent bound to the edit scene and the
 * panel_container view id. The Robust patch proxy is asked first, and its result is returned if it
 * is supported.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelComponent

class StickerPanelComponentProvider(val descriptor: ComponentDescriptor, val scene: EditRootScene) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
         var changeQuickRedirect = StickerPanelComponentProvider.changeQuickRedirect
         var patchProxyResult =
    PatchProxy.proxy(
arrayOf(container)
, this, changeQuickRedirect, false, 204768
    )
        // A hot patch may supply the result instead
        if (patchProxyResult.isSupported) {
             var r = patchProxyResult.result
            // Null from a patch is passed straight to the container, and any other value that is
            // not a LogicComponent throws on this cast.
            return r as LogicComponent?
        }
        return EditStickerPanelComponent(container, scene, R.id.panel_container)
    }

    companion object {@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
