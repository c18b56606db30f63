/*
 * UI component that hosts the editor's gesture-handling scene inside a parent group scene. It
 * gives its base class the dependency container, parent scene and view-model factory. On attach it
 * adds an EditGestureScene into the gesture event layout, and on detach it removes it. The scene
 * is built lazily from the container's GestureService.
 */
package com.ss.android.ugc.gamora.editor.gesture

import com.bytedance.view.factory.GestureService
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent

class EditGestureComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    index: Int
) : UiComponent<EditGestureViewModel>(), ContainerApi {

    override fun getDiContainer(): ObjectContainer {
        return diContainer
    }

    override fun getParentScene(): GroupScene = parentScene

    override fun getViewModelFactory(): (() -> EditGestureViewModel) = viewModelFactory

    /**
     * 挂载手势处理的Scene
     */
    override fun attach() {
        if (!getParentScene().e(getGestureScene())) {
            getParentScene().a(containerId, getGestureScene(), "EditGestureScene")
        }
    }

    override fun detach() {
        getParentScene().c(getGestureScene())
    }

    private val viewModelFactory = EditGestureViewModelFactory
    /**
     * Layout id that receives the gesture scene when it is attached.
     */
    val containerId: Int = R.id.gesture_event_layout


    /**
     * Built once, on first use. GestureService must already be in the container by then.
     */
    private val gestureScene = lazy {
        val service = getDiContainer().get(GestureService::class.java)
        EditGestureScene(service)
    }


    private fun getGestureScene(): EditGestureScene {
        return gestureScene.value
    }
}
