/*
 * Supplies the object container with the tertiaryDependency of an EditRootScene, read from the
 * scene on each provide call. If PatchProxy.proxy reports isSupported, its result is returned
 * instead and the scene is not read.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TertiaryDependencyProvider(private val scene: EditRootScene) : ComponentProvider()
{
    override fun provide(container: ObjectContainer): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 204788)
        if (result.isSupported) {
            return result.result
        }
        return scene.tertiaryDependency
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
