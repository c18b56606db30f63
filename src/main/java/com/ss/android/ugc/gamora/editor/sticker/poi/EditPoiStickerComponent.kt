package com.ss.android.ugc.gamora.editor.sticker.poi

import com.bytedance.view.factory.GestureService
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelView

class EditPoiStickerComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    containerId: Int,
) : UiComponent<EditPoiStickerViewModel>(), ContainerApi {

    // The passed id is not used; the scene always goes into this container.
    @JvmField
    val containerViewId: Int = R.id.poi_editor

    override fun getDiContainer() = diContainer

    /**
     * Built once, on first read of scene; the listener is set inside the initializer, so no caller
     * ever gets the scene without it. The panel view is resolved through getLazy, so it is looked
     * up later than the other dependencies (here, when the scene is made).
     */
    private val sceneLazy = lazy {
        EditPoiStickerScene(
            diContainer.get(EditViewModel::class.java),
            diContainer.get(GestureService::class.java),
            diContainer.getLazy(EditStickerPanelView::class.java).get()
        ).apply {
            stickerInteractListener = diContainer.get(StickerInteractListener::class.java)
        }
    }

    val scene by sceneLazy

    /**
     * Each call makes a new view model bound to this component.
     */
    private val viewModelFactory = {
        EditPoiStickerViewModel(
            this
        )
    }

    override fun viewModelFactory() = viewModelFactory

    /**
     * This is the first read of scene, so the dependency lookups happen at attach time, not at
     * construction.
     */
    override fun onAttach() {
        if (!parentScene.e(scene)) {
            parentScene.a(containerViewId, scene, "EditPoiStickerScene")
        }
    }

    override fun getParentScene() = parentScene
}
