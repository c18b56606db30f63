/*
 * Supplies a RecordControlProgressComponent to the object container. The component is built from
 * the container given to provide, the stored GroupScene as parent scene, and a fixed integer.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.gamora.recorder.progress.RecordControlProgressComponent

class RecordControlProgressProvider(
    private val descriptor: ComponentDescriptor,
    private val groupScene: GroupScene,
    private val objectContainer: ObjectContainer
) : ComponentProvider() {
    override fun provide(containerProxy: ObjectContainer): LogicComponent {
        // The integer goes in as containerId. It is the same value that the quick-shoot and
        // sticker providers pass as hostFragment.
        return RecordControlProgressComponent(
            diContainer = containerProxy,
            parentScene = groupScene,
            containerId = 2131173258
        )
    }
}
