/*
 * Supplies the object container with the containerApi of an EditRootScene, read from the scene
 * again on each provide call. PatchProxy.proxy runs first, and when it reports isSupported its
 * result is returned and the scene is not read.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ContainerApiProvider(private val scene: EditRootScene) : ComponentProvider()
{
    override fun provide(container: ObjectContainer): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 204787)
        if (result.isSupported) {
            return result.result
        }
        return scene.containerApi
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
