/*
 * Creates the sticker editing scene and mounts it in the parent GroupScene while the component is
 * being constructed. The init block obtains an EditStickerScene, gives it the GestureService and
 * StickerCallback looked up from the object container, then adds it under a fixed tag. Each of
 * these steps is first offered to PatchProxy so a hot patch can take it over. onInit is empty, so
 * all wiring happens at construction.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.bytedance.view.factory.GestureService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.StickerCallback

class EditStickerComponent(private val diContainer: ObjectContainer, private val parentScene: GroupScene, containerViewId: Int) : UiComponent<EditStickerViewModel>(), ContainerApi {
    companion object {
        // Hot-patch redirect, set by Robust.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getParentScene(): GroupScene = parentScene

    override fun getViewModelFactory(): () -> EditStickerViewModel = {
        EditStickerViewModel()
    }

    override fun onInit() {
    }

    /**
     * Declared before the init block that reads it; Kotlin runs initializers in source order, so
     * moving this below init would leave it null there.
     */
    private val sceneLazy: Lazy<EditStickerScene> = lazy {
        EditStickerScene()
    }

    private val containerId: Int

    init {
        // The passed view id is ignored; the scene always goes into this fixed container.
        containerId = 2131167804
        val scene = parentScene
        val viewId = containerId
        val sceneTarget = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 205961)
        // The default scene is built only when no patch supplies one, and the lazy holder keeps it
        // to a single instance.
        val editStickerScene = if (sceneTarget.isSupported) sceneTarget.result as EditStickerScene else sceneLazy.value
        val gestureService = diContainer.get(GestureService::class.java, null)
        val patchRedirect = EditStickerScene.changeQuickRedirect
        // These setters go through EditStickerScene's own redirect, so a patch on that class can
        // replace each assignment.
        if (!PatchProxy.proxy(arrayOf<Any>(gestureService), editStickerScene, patchRedirect, false, 206144).isSupported) {
            editStickerScene.gestureService = gestureService
        }
        val callback = diContainer.get(StickerCallback::class.java, null)
        val patchRedirect2 = EditStickerScene.changeQuickRedirect
        if (!PatchProxy.proxy(arrayOf<Any>(callback), editStickerScene, patchRedirect2, false, 206066).isSupported) {
            editStickerScene.callback = callback
        }
        // Both dependencies are assigned before the scene is handed to the parent.
        scene.add(viewId, editStickerScene, "EditStickerScene")
    }
}
