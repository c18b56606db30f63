/*
 * Holds a binder, scene, container and model factory and runs nothing until invoke. Invoke passes
 * all three to the binder's setUp unless a supported Robust patch takes the call.
 */
package com.ss.android.ugc.aweme.toolbar

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryToolbarSetUp(private val binder: StoryToolbarBinder, private val parentScene: GroupScene, private val diContainer: ObjectContainer, private val modelFactory: BaseToolbarComponent) : Function0<Unit> {

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 191810).isSupported) {
            return
        }

        // Each invoke calls setUp again with the same arguments given at construction.
        binder.setUp(parentScene, diContainer, modelFactory)

    }

}
