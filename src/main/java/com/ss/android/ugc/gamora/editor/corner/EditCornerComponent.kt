/*
 * Adds an EditCornerScene to the parent GroupScene's tools container as soon as the component is
 * constructed, and exposes the injected object container, the parent scene and a factory that
 * builds a new EditCornerViewModel on each call.
 */
package com.ss.android.ugc.gamora.editor.corner

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent

class EditCornerComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    index: Int
) : UiComponent<EditCornerViewModel>(), ContainerApi {

    val containerId: Int = com.ss.android.ugc.tools.R.id.tools_scene_components_container

    override fun onPrompted() {

    }

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getViewModelFactory(): () -> EditCornerViewModel = { EditCornerViewModel() }

    override fun getParentScene(): GroupScene = parentScene

    private val sceneLazy: Lazy<EditCornerScene> = lazy { EditCornerScene() }
    private val scene by sceneLazy

    /**
     * Must stay below sceneLazy: property initialisers and init blocks run in source order, so
     * moving this block up would read an unset delegate.
     */
    init {
        getParentScene().add(
            containerId,
            scene,
            "EditCornerScene"
        )
    }
}
