/*
 * Supplies a RecordSpeedComponent to the object container. The component is built from the stored
 * GroupScene and the container passed to provide.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.speed.RecordSpeedComponent

class RecordSpeedComponentProvider(
    private val descriptor: ComponentDescriptor,
    private val groupScene: GroupScene,
    private val objectContainer: ObjectContainer
) : ComponentProvider() {
    override fun provide(containerProxy: ObjectContainer): LogicComponent {
        // The arguments are positional, scene first and container second. Swapping the
        // constructor's parameter order would break this call.
        return RecordSpeedComponent(groupScene, containerProxy)
    }
}
