/*
 * Runs a status background scene as a UI component inside the editor's parent scene, taking its
 * dependencies from the object container. The scene is created and attached on first use, shown on
 * start and hidden on stop.
 */
package com.ss.android.ugc.gamora.editor.preview

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.statusBackground.StatusBackgroundScene
import com.ss.android.ugc.gamora.editor.statusBackground.StatusBackgroundViewModel

@Suppress("unused")
class StatusBackgroundComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    index: Int
) : UiComponent<StatusBackgroundViewModel>(), ContainerApi {

    val containerId = R.id.status_bar_view

    /**
     * Built on the first onStart or onStop, so the scene is created, wired and added under
     * containerId exactly once.
     */
    private val statusBackgroundScene by lazy {
        val scene = StatusBackgroundScene()
        // The background goes behind the session's video, on the page's editor once it is there.
        scene.srcPath = diContainer.get(EditSession::class.java).videoPath
        // The observer lives as long as parentScene and hands the scene each new editor the view
        // model emits.
        diContainer.get(EditViewModel::class.java).videoEditor.observe(parentScene) { scene.editor = it }
        // Attaching happens after srcPath and the observer are set, so the scene is configured
        // before it is added.
        parentScene.a(containerId, scene, "StatusBackgroundScene")
        return@lazy scene
    }

    /**
     * Each call builds a new StatusBackgroundViewModel from the same container.
     */
    private val viewModelProvider: () -> StatusBackgroundViewModel = {
        StatusBackgroundViewModel(diContainer)
    }

    override fun getDiContainer(): ObjectContainer = diContainer
    override fun getParentScene(): GroupScene = parentScene
    override fun viewModelFactory(): () -> StatusBackgroundViewModel = viewModelProvider

    private fun getScene(): StatusBackgroundScene {
        return statusBackgroundScene
    }

    /**
     * Calling onStart first also triggers the lazy creation above.
     */
    override fun onStart() {
        getScene().setVisible(true)
    }

    override fun onStop() {
        getScene().setVisible(false)
    }
}
