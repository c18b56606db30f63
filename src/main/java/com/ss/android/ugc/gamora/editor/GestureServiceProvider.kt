/*
 * Hands the container whatever the edit scene's gestureService property yields, without
 * constructing anything itself. A Robust patch can return a different object first.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GestureServiceProvider(val scene: EditRootScene) : ComponentProvider() {
    override fun provide(container: ObjectContainer): Any? {
         var changeQuickRedirect = GestureServiceProvider.changeQuickRedirect
         var patchProxyResult =
    PatchProxy.proxy(
arrayOf(container)
, this, changeQuickRedirect, false, 204784
    )
        // A hot patch may supply the result instead
        if (patchProxyResult.isSupported) {
             var r = patchProxyResult.result
            // A cast to Any? cannot fail, so any patched value, including null, passes through
            // unchanged.
            return r as Any?
        }
        return scene.gestureService
    }

    companion object {@JvmField var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
