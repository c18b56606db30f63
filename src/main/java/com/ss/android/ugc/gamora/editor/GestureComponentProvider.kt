/*
 * Supplies the object container with an EditGestureComponent tied to the edit scene and the
 * content_gesture view id, unless a Robust patch returns a component first.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.gesture.EditGestureComponent

class GestureComponentProvider(val descriptor: ComponentDescriptor, val scene: EditRootScene) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
         var changeQuickRedirect = GestureComponentProvider.changeQuickRedirect
         // The container is wrapped in an array so a patch receives the same argument as provide,
         // and the result decides between the patched and the normal path.
         var patchProxyResult =
    PatchProxy.proxy(
arrayOf(container)
, this, changeQuickRedirect, false, 204777
    )
        // A hot patch may supply the result instead
        if (patchProxyResult.isSupported) {
             var r = patchProxyResult.result
            return r as LogicComponent?
        }
        return EditGestureComponent(container, scene, R.id.content_gesture)
    }

    companion object {@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
