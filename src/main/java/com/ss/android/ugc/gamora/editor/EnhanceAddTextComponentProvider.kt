/*
 * Supplies the object container with an EnhanceAddTextComponent bound to the edit scene and the
 * enhance_text_panel view id. provide first offers the call to the Robust patch proxy, and builds
 * the component itself only when no patch handles it.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.story.EnhanceAddTextComponent

class EnhanceAddTextComponentProvider(val descriptor: ComponentDescriptor, val scene: EditRootScene) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
         var changeQuickRedirect = EnhanceAddTextComponentProvider.changeQuickRedirect
         var patchProxyResult =
    PatchProxy.proxy(
arrayOf(container)
, this, changeQuickRedirect, false, 204778
    )
        // A hot patch may supply the result instead
        if (patchProxyResult.isSupported) {
             var r = patchProxyResult.result
            // A patched result may be null or a LogicComponent; any other type makes this cast
            // throw ClassCastException.
            return r as LogicComponent?
        }
        return EnhanceAddTextComponent(container, scene, R.id.enhance_text_panel)
    }

    companion object {@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
