/*
 * Supplies the object container with a StatusBackgroundComponent bound to the edit scene and the
 * background view id. It tries the Robust patch proxy before building the component.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.preview.StatusBackgroundComponent

class StatusBackgroundComponentProvider(val descriptor: ComponentDescriptor, val scene: EditRootScene) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
         var changeQuickRedirect = StatusBackgroundComponentProvider.changeQuickRedirect
         var patchProxyResult =
    PatchProxy.proxy(
arrayOf(container)
, this, changeQuickRedirect, false, 204774
    )
        // A hot patch may supply the result instead
        if (patchProxyResult.isSupported) {
             var r = patchProxyResult.result
            return r as LogicComponent?
        }
        // Built anew on every call that the patch proxy does not handle.
        return StatusBackgroundComponent(container, scene, R.id.background)
    }

    companion object {@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
