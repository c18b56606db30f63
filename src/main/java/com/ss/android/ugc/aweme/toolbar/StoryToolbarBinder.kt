package com.ss.android.ugc.aweme.toolbar

import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.OrderedToolbarManager
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryToolbarLogicComponent

/**
 * The binder of the story record page: its checks read the shoot's context (the model) and the
 * story mode of the icon state.
 */
class StoryToolbarBinder : ToolbarBinder() {
    fun getModel(): ShortVideoContext = container!!.get(ShortVideoContext::class.java)

    fun isStoryMode(): Boolean = iconState.mode == ToolbarIconState.Mode.STORY

    /** The toolbar acts only while the shoot is not recording. */
    fun isAllowed(model: ShortVideoContext): Boolean = !model.isRecording

    /**
     * Makes the story toolbar component ([StoryToolbarLogicComponent], the page's ToolbarView too) over
     * the shoot's toolbar model ([ShootToolbarMoreComponent]); once it selects the model's own item
     * (choose music), [setUp] lists the items with icons from [toolbar].
     */
    fun bind(scene: GroupScene, container: ObjectContainer, toolbar: Toolbar): StoryBaseToolbarLogicComponent {
        val model = ShootToolbarMoreComponent(container, false, toolbar)
        this.container = container
        return StoryToolbarLogicComponent(scene, container, R.id.GALLERY_SCENE, emptyList(), model.getToolbarModel(),
            StoryToolbarSetUp(this, scene, container, model), MAX_COUNT, OrderedToolbarManager(), false)
    }

    companion object {
        /** Visible slots before the "more" item folds the rest (a guess). */
        const val MAX_COUNT = 4
    }
}
