/*
 * Puts the sticker editing panel on screen as a child scene of the given parent. The panel scene
 * is built on first use from the EditViewModel held in the injected container. Both the view model
 * factory and showPanel use that same cached instance.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.EditViewModel

class EditStickerPanelComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    viewId: Int
) : UiComponent<EditStickerPanelViewModel>(), ContainerApi {

    companion object {
        @JvmStatic
        var quickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    val containerViewId: Int = R.id.web_container

    /**
     * Because EditViewModel is resolved here, it must be registered in diContainer before
     * panelScene, the view model factory's output or showPanel is first used.
     */
    private val panelSceneLazy: Lazy<EditStickerPanelScene> = lazy {
        val editViewModel = diContainer.get(EditViewModel::class.java)
        EditStickerPanelScene(editViewModel)
    }

    val panelScene: EditStickerPanelScene by panelSceneLazy

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getParentScene(): GroupScene = parentScene

    /**
     * Each call builds a new view model, but all of them wrap the one cached panelScene.
     */
    override fun getViewModelFactory(): () -> EditStickerPanelViewModel = {
        EditStickerPanelViewModel(panelScene)
    }

    override fun showPanel() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 206639).isSupported) {
            return
        }
        // The panel scene is added to the parent only once
        if (!parentScene.e(panelScene)) {
            parentScene.add(containerViewId, panelScene, "EditStickerPanelScene")
        }
    }
}
