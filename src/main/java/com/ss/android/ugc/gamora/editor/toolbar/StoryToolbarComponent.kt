/*
 * Attaches the story editor's toolbar and bottom bar scenes to the parent GroupScene when the
 * component is created. A save-to-local scene is added only when two switches allow it. The
 * component also gives its UiComponent base the container, the parent scene and a factory for
 * EditToolbarViewModel. Each child scene is built with the same ObjectContainer that was passed
 * in, so they all share its objects.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.aweme.experiment.EnableSaveLocalInQuickPublishExperiment
import com.ss.android.ugc.aweme.property.RecordConfig

/**
 * @Description: component for story edit page
 */
class StoryToolbarComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    toolbarSceneId: Int = R.id.scene_story_toolbar,
    bottomBarSceneId: Int = R.id.scene_bottom_bar,
    saveVideoSceneId: Int = R.id.scene_save_video,
) : UiComponent<EditToolbarViewModel>(), ContainerApi {

    // The passed container ids are not used; the scenes always go into these fixed containers.
    private val toolbarSceneId: Int = R.id.scene_story_toolbar
    private val bottomBarSceneId: Int = R.id.scene_bottom_bar
    private val saveVideoSceneId: Int = R.id.scene_save_video

    /**
     * Each call builds a new EditToolbarViewModel, while getViewModelFactory always returns this
     * same function object.
     */
    private val viewModelFactory: () -> EditToolbarViewModel = EditToolbarViewModelFactory

    override fun onCreate() {
        // The base onCreate runs first, before any child scene is added.
        super.onCreate()
        parentScene.run {
            add(toolbarSceneId, StoryEditToolbarScene(getDiContainer()), "StoryEditToolbarScene")
            add(bottomBarSceneId, StoryEditBottomBarScene(getDiContainer()), "StoryEditBottomBarScene")
            // The save scene is added only when both the experiment flag and
            // RecordConfig.shouldSaveUploadVideo() are true. Otherwise nothing is placed under
            // saveVideoSceneId.
            if (EnableSaveLocalInQuickPublishExperiment.isEnable
                && RecordConfig.shouldSaveUploadVideo()
            ) {
                add(
                    saveVideoSceneId,
                    StorySaveVideoToLocalScene(getDiContainer()),
                    "StorySaveVideoToLocalScene"
                )
            }
        }
    }

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getViewModelFactory(): () -> EditToolbarViewModel = viewModelFactory

    /**
     * No preparation is done here, because all child scenes are set up in onCreate.
     */
    override fun onPrepare() {}

    override fun getParentScene(): GroupScene = parentScene

    private object EditToolbarViewModelFactory : Function0<EditToolbarViewModel> {
        override fun invoke(): EditToolbarViewModel {
            return EditToolbarViewModel()
        }
    }
}
