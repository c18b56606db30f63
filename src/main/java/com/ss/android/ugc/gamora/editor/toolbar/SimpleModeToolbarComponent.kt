/*
 * Mounts the simplified editing toolbar into a parent GroupScene. It supplies the dependency
 * container and a factory that builds a new EditToolbarViewModel on each call. addChildScenes
 * places the title bar and bottom bar scenes into their container ids, and adds a save-to-local
 * scene only when both the experiment and the record config allow it.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.experiment.EnableSaveLocalInQuickPublishExperiment
import com.ss.android.ugc.aweme.property.RecordConfig

/**
 * The container ids default to the standard layout slots, so callers pass them only to mount the
 * scenes elsewhere.
 */
class SimpleModeToolbarComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    private val titleBarContainerId: Int = R.id.btm_toolbar,
    private val bottomBarContainerId: Int = R.id.bg_bottom_btn_container,
    private val saveLocalContainerId: Int = R.id.btm_save_local
) : UiComponent<EditToolbarViewModel>(), ContainerApi {

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getParentScene(): GroupScene = parentScene

    override fun getViewModelFactory(): () -> EditToolbarViewModel = {
        EditToolbarViewModel()
    }

    override fun addChildScenes() {
        super.addChildScenes()
        val scene = parentScene
        scene.add(titleBarContainerId, SimpleModeTitleBarScene(diContainer), "SimpleModeTitleBarScene")
        scene.add(bottomBarContainerId, SimpleModeBottomBarScene(diContainer), "SimpleModeBottomBarScene")
        // Both checks must pass, otherwise the save-local container stays empty.
        if (EnableSaveLocalInQuickPublishExperiment.isEnable && RecordConfig.shouldSaveUploadVideo()) {
            scene.add(saveLocalContainerId, StorySaveVideoToLocalScene(diContainer), "StorySaveVideoToLocalScene")
        }
    }

    override fun clearBindings() { }
}
