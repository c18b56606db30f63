/*
 * Builds the corner logic component on demand for the object container, handing it the container,
 * the edit root scene and the corner container view id to mount into.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.gamora.editor.corner.EditCornerComponent

class EditCornerComponentFactory(private val descriptor: ComponentDescriptor, private val scene: EditRootScene) : ComponentProvider() {

    override fun provide(container: ObjectContainer): LogicComponent = EditCornerComponent(
        container,
        scene,
        R.id.corner_container,
    )
}
