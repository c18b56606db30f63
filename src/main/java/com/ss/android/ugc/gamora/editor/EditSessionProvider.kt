/*
 * Supplies the object container with the editSession of an EditRootScene, read from the scene on
 * each provide call. If PatchProxy.proxy reports isSupported, its result is returned instead and
 * the scene is not read.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EditSessionProvider(private val scene: EditRootScene) : ComponentProvider()
{
    override fun provide(container: ObjectContainer): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 204786)
        if (result.isSupported) {
            return result.result
        }
        return scene.editSession
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
