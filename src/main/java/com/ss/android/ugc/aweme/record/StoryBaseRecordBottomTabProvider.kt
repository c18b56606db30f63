/*
 * Supplies a StoryBaseRecordBottomTabComponent to the object container. Apart from the component
 * type, it is built like RecordBottomTabProvider's: parent scene, container, and a bottoms facade
 * from RecordFacadeService.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.RecordFacadeService
import com.ss.android.ugc.gamora.recorder.bottom.StoryBaseRecordBottomTabComponent

class StoryBaseRecordBottomTabProvider(
    private val descriptor: ComponentDescriptor,
    private val groupScene: GroupScene,
    private val objectContainer: ObjectContainer
) : ComponentProvider() {
    override fun provide(containerProxy: ObjectContainer): LogicComponent {
        // bottoms comes from the RecordFacadeService singleton using this call's containerProxy.
        // The facade and the tab component are therefore tied to the same container, and the
        // facade is requested again on every provide call.
        return StoryBaseRecordBottomTabComponent(
            parentScene = groupScene,
            diContainer = containerProxy,
            bottoms =
            RecordFacadeService.getInstance().createStartRecordFacade(containerProxy)
        )
    }

}
