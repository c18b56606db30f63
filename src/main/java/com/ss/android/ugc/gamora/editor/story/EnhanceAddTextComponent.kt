/*
 * Hosts an EnhanceAddTextScene inside a parent GroupScene and exposes the DI container and view
 * model factory that UiComponent asks for. The scene is built when the component is constructed.
 * onCreate then hands the scene, its container id and a tag to the parent. Showing and hiding only
 * switch the scene's interactive flag.
 */
package com.ss.android.ugc.gamora.editor.story

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.bytedance.view.factory.GestureService

class EnhanceAddTextComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    containerId: Int
) : UiComponent<EnhanceAddTextViewModel>(), ContainerApi {

    // The scene always goes into this container; the containerId argument is not used.
    private val sceneContainerId = R.id.enhance_add_text_scene_container_id

    /**
     * Each call of the provider builds a new view model instance; this class keeps none of them.
     */
    private val viewModelProvider: () -> EnhanceAddTextViewModel =
        { EnhanceAddTextViewModel() }

    /**
     * The GestureService lookup runs during construction, before onCreate, and passes null as the
     * second argument.
     */
    private val scene = EnhanceAddTextScene().apply {
        gestureService = getDiContainer().get(GestureService::class.java, null)
    }

    override fun onCreate() {
        super.onCreate()
        getParentScene().a(sceneContainerId, scene, "EnhanceAddTextScene")
    }

    override fun getDiContainer(): ObjectContainer {
        return diContainer
    }

    override fun getViewModelProvider(): () -> EnhanceAddTextViewModel {
        return viewModelProvider
    }

    /**
     * onShow and onHide do not attach or detach the scene; they only allow or block its
     * interaction.
     */
    override fun onShow() {
        scene.interactive = true
    }

    override fun onHide() {
        scene.interactive = false
    }

    override fun getParentScene(): GroupScene {
        return parentScene
    }
}
