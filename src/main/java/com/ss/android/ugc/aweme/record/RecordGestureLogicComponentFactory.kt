/*
 * Builds a RecordGestureLogicComponent from the GroupScene held at construction and the container
 * given to create, unless PatchProxy returns a supported result, which is cast to LogicComponent.
 * The scene is fixed for the factory's lifetime, while the container can differ between calls.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.creativex.recorder.gesture.RecordGestureLogicComponent
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.R

class RecordGestureLogicComponentFactory(
    private val descriptor: ComponentDescriptor,
    private val scene: GroupScene,
    private val outerContainer: ObjectContainer
) : ComponentProvider() {

    override fun create(container: ObjectContainer): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false, 163081)
        return if (proxyResult.isSupported) {
            proxyResult.result as LogicComponent?
        } else {
            // The view id comes from R at build time, so every component made by this factory gets
            // the same gesture_layout id, whatever container is passed in.
            RecordGestureLogicComponent(
                scene,
                container,
                R.id.gesture_layout
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
