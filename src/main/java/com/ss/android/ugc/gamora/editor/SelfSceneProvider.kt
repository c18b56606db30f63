/*
 * Registers the EditRootScene itself in the object container. Every provide call returns the same
 * scene instance given at construction, unless PatchProxy.proxy reports isSupported and its result
 * is returned instead.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SelfSceneProvider(private val scene: EditRootScene) : ComponentProvider()
{
    override fun provide(container: ObjectContainer): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 204785)
        if (result.isSupported) {
            return result.result
        }
        return scene
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
