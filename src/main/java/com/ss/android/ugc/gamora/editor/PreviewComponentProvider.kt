/*
 * Supplies the object container with an EditPreviewComponent bound to the edit scene and the
 * player_root view id. The Robust patch proxy gets the first chance to answer; otherwise a new
 * component is built.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.preview.EditPreviewComponent

class PreviewComponentProvider(val descriptor: ComponentDescriptor, val scene: EditRootScene) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
         var changeQuickRedirect = PreviewComponentProvider.changeQuickRedirect
         // The proxy gets the container boxed in an array, together with this provider and the
         // static redirect read just above.
         var patchProxyResult =
    PatchProxy.proxy(
arrayOf(container)
, this, changeQuickRedirect, false, 204773
    )
        // A hot patch may supply the result instead
        if (patchProxyResult.isSupported) {
             var r = patchProxyResult.result
            return r as LogicComponent?
        }
        return EditPreviewComponent(container, scene, R.id.player_root)
    }

    companion object {@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
