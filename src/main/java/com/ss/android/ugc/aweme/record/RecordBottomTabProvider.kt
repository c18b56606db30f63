/*
 * Supplies a RecordBottomTabComponent to the object container. The component takes the stored
 * GroupScene as parent scene, the container given to provide, and a bottoms value obtained from
 * RecordFacadeService.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.RecordFacadeService
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabComponent

class RecordBottomTabProvider(
    private val descriptor: ComponentDescriptor,
    private val groupScene: GroupScene,
    private val objectContainer: ObjectContainer
) : ComponentProvider() {
    override fun provide(containerProxy: ObjectContainer): LogicComponent {
        // bottoms is created from the same containerProxy, so the component and its facade read
        // one container. createStartRecordFacade runs again on every provide call.
        return RecordBottomTabComponent(
            parentScene = groupScene,
            diContainer = containerProxy,
            bottoms = RecordFacadeService.getInstance().createStartRecordFacade(containerProxy)
        )
    }

}
