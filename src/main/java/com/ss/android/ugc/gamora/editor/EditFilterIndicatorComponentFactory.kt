/*
 * Creates the filter indicator logic component whenever the object container calls provide,
 * passing the container, the edit root scene and the filter indicator container view id as its
 * host.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorComponent

class EditFilterIndicatorComponentFactory(private val descriptor: ComponentDescriptor, private val scene: EditRootScene) : ComponentProvider() {

    override fun provide(container: ObjectContainer): LogicComponent = EditFilterIndicatorComponent(
        container,
        scene,
        R.id.filter_indicator_container,
    )
}
