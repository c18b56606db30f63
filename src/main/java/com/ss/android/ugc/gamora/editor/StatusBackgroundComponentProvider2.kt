/*
 * Supplies the object container with a StatusBackgroundComponent for the edit scene and the
 * background view id. provide defers to the Robust patch proxy when it reports support.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.preview.StatusBackgroundComponent

/**
 * Its companion holds its own changeQuickRedirect, so a patch installed for this class does not
 * affect the other providers.
 */
class StatusBackgroundComponentProvider2(val descriptor: ComponentDescriptor, val scene: EditRootScene) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
         var changeQuickRedirect = StatusBackgroundComponentProvider2.changeQuickRedirect
         var patchProxyResult =
    PatchProxy.proxy(
arrayOf(container)
, this, changeQuickRedirect, false, 204776
    )
        // A hot patch may supply the result instead
        if (patchProxyResult.isSupported) {
             var r = patchProxyResult.result
            // The patched value must be null or a LogicComponent, otherwise the cast throws.
            return r as LogicComponent?
        }
        return StatusBackgroundComponent(container, scene, R.id.background)
    }

    companion object {@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
