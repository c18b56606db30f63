/*
 * Supplies a RecordSatCameraComponent to the object container. The component is constructed from
 * the stored GroupScene and the container given to provide.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.satcamera.RecordSatCameraComponent

class RecordSatCameraProvider(
    private val descriptor: ComponentDescriptor,
    private val groupScene: GroupScene,
    private val objectContainer: ObjectContainer
) : ComponentProvider() {
    override fun provide(containerProxy: ObjectContainer): LogicComponent {
        // Unlike most providers here, this component names its container parameter diContainer
        // rather than objectContainerProxy.
        return RecordSatCameraComponent(
            groupScene = groupScene,
            diContainer = containerProxy
        )
    }
}
