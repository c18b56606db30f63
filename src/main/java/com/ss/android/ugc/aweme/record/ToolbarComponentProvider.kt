/*
 * Builds the toolbar when the container requests it. create passes the scene and the requesting
 * container to ToolbarBuilder.build and returns the result, unless a supported patch returns
 * first.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.toolbar.ToolbarBuilder

class ToolbarComponentProvider(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val container: ObjectContainer) : ComponentProvider() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun create(container: ObjectContainer): Any {
        val result = PatchProxy.proxy(arrayOf(container), this, patchRedirect, false, 163113)
        if (result.isSupported) {
            return result.result
        }
        // Here container is create's parameter, which shadows the constructor property of the same
        // name, so the container that called create is the one passed to build.
        return ToolbarBuilder().build(scene, container)
    }
}
