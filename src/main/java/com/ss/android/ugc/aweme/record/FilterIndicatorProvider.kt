/*
 * Supplies a FilterIndicatorLogicComponent to the object container. The component is built from
 * the GroupScene stored at construction and the container handed to provide.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.creativex.recorder.filter.indicator.FilterIndicatorLogicComponent
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

class FilterIndicatorProvider(
    private val descriptor: ComponentDescriptor,
    private val groupScene: GroupScene,
    private val objectContainer: ObjectContainer
) : ComponentProvider() {
    override fun provide(containerProxy: ObjectContainer): LogicComponent {
        // The arguments are positional: scene, container, then the integer 2131173258. Other
        // providers in this package pass the same integer as hostFragment or containerId.
        return FilterIndicatorLogicComponent(groupScene, containerProxy, 2131173258)
    }
}
