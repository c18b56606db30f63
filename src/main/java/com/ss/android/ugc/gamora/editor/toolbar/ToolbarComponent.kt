package com.ss.android.ugc.gamora.editor.toolbar

import com.bytedance.als.ApiCenter
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.ToolbarActionLambda

/**
 * The edit page's toolbar actions: each item clicked on the title bar (its item views in the
 * tools list, toolsListId, inside btnContainerId, paged by pageIndicatorId) runs its action on the
 * root scene through ToolbarActionLambda. The bars themselves are the simple-mode or story
 * toolbar component's, whose view model tells the clicks.
 */
class ToolbarComponent(
    private val diContainer: ObjectContainer,
    private val scene: EditRootScene,
    val btnContainerId: Int,
    val toolsListId: Int,
    val pageIndicatorId: Int
) : LogicComponent(), ContainerApi {

    private val action = ToolbarActionLambda(scene)

    override fun getDiContainer(): ObjectContainer = diContainer

    /** No api of its own: the toolbar's is its view model's, the bars' component's. */
    private val api = object : ComponentApi {}

    override fun provideApi(): ComponentApi = api

    private fun toolbarViewModel(): EditToolbarViewModel =
        ApiCenter.of(scene.requireActivity()).get(EditToolbarViewModel::class.java)

    override fun create() {
        super.create()
        toolbarViewModel().toolbarClickEvent.observe(this) { id ->
            val titleBar = scene.findSceneByTag<EditTitlebarScene>("StoryEditToolbarScene")
                ?: scene.findSceneByTag<EditTitlebarScene>("SimpleModeTitleBarScene")
            if (id != null && titleBar != null) action(titleBar, id)
        }
    }
}
