/*
 * Creates the filter logic component for the object container, wiring it to the container, the
 * edit root scene and the filter container view id it is placed in.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.gamora.editor.filter.EditFilterComponent

class EditFilterComponentFactory(private val descriptor: ComponentDescriptor, private val scene: EditRootScene) : ComponentProvider() {

    override fun provide(container: ObjectContainer): LogicComponent = EditFilterComponent(
        container,
        scene,
        R.id.filter_container,
    )
}
