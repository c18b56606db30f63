/*
 * Supplies the object container with a SimpleModeToolbarComponent for the edit scene and hands it
 * three view ids: toolbar_btn_container, rv_tools and toolbar_page_indicator. A Robust patch proxy
 * may return a component before that.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.toolbar.SimpleModeToolbarComponent

class SimpleModeToolbarComponentProvider(val descriptor: ComponentDescriptor, val scene: EditRootScene) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
         var changeQuickRedirect = SimpleModeToolbarComponentProvider.changeQuickRedirect
         var patchProxyResult =
    PatchProxy.proxy(
arrayOf(container)
, this, changeQuickRedirect, false, 204781
    )
        // A hot patch may supply the result instead
        if (patchProxyResult.isSupported) {
             var r = patchProxyResult.result
            return r as LogicComponent?
        }
        // The three ids go to the constructor by position, so swapping them would pass each one in
        // the wrong slot.
        return SimpleModeToolbarComponent(container, scene, R.id.toolbar_btn_container, R.id.rv_tools, R.id.toolbar_page_indicator)
    }

    companion object {@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
