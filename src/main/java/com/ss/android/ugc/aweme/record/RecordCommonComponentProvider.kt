/*
 * Supplies a filter panel to the object container by delegating to FilterPanelFactory. The factory
 * gets the stored GroupScene, the container passed to provide, and a fixed integer.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.effectpanel.FilterPanelFactory

class RecordCommonComponentProvider(
    private val descriptor: ComponentDescriptor,
    private val groupScene: GroupScene,
    private val objectContainer: ObjectContainer
) : ComponentProvider() {
    override fun provide(containerProxy: ObjectContainer): LogicComponent {
        // Whatever createFilterPanel returns is handed back unchanged, so the factory decides
        // whether this is a new panel each time.
        return FilterPanelFactory.createFilterPanel(
            groupScene,
            containerProxy,
            2131173258
        )
    }

}
