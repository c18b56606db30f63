/*
 * Wires the filter editing UI into the editor by returning the container and parent scene it was
 * built with, building EditFilterViewModel on demand, creating an EditFilterScene in cd_, and
 * attaching that scene to the parent in m. cd_ must run before m, because m reads the lateinit
 * scene.
 */
package com.ss.android.ugc.gamora.editor.filter

import com.bytedance.view.factory.GestureService
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.gamora.editor.EditViewModel
import dmt.av.video.VEVideoPublishEditViewModel

class EditFilterComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    containerId: Int
) : UiComponent<EditFilterViewModel>(), ContainerApi {

    override fun j(): ObjectContainer = diContainer

    override fun o(): GroupScene = parentScene

    /**
     * Each invocation builds a fresh EditFilterViewModel from what j().a returns for the two view
     * model classes.
     */
    private val viewModelFactory = {
        val editViewModel = j().a(EditViewModel::class.java)
        val publishModel = j().a(VEVideoPublishEditViewModel::class.java)
        EditFilterViewModel(editViewModel, publishModel)
    }

    override fun l(): Function0<EditFilterViewModel> {
        return viewModelFactory
    }

    /**
     * Set only in cd_, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scene: EditFilterScene

    // The scene is always placed in this fixed container; the containerId argument is not used.
    private val sceneContainerId = R.id.edit_filter_scene_container

    override fun cd_() {
        super.cd_()
        val diContainerAgg = j()
        val editViewModel = diContainerAgg.a(EditViewModel::class.java)
        val publishEditViewModel = diContainerAgg.a(VEVideoPublishEditViewModel::class.java)
        val gestureService = diContainerAgg.a(GestureService::class.java)
        scene = EditFilterScene(
            editViewModel,
            publishEditViewModel,
            gestureService
        )
    }

    /**
     * showFilterView runs only on the call that attaches the scene, not on later calls.
     */
    override fun m() {
        // Attach the filter scene only once
        if (!o().e(scene)) {
            o().a(sceneContainerId, scene, "EditFilterScene")
            scene.showFilterView()
        }
    }

}
