/*
 * Owns a BubbleStickerScene built at construction and links it to parentScene. create passes the
 * scene with a container id and the tag "BubbleStickerScene", and removeScene passes parentScene
 * and the same tag to a scene helper. provideApi returns the component itself, so its exposed API
 * is the BubbleStickerCallback it implements.
 */
package com.ss.android.ugc.aweme.bubblesticker

import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

class BubbleStickerComponent(val parentScene: GroupScene, val diContainer: ObjectContainer) :
    LogicComponent(), BubbleStickerCallback{

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val shortVideoComponent: PlanCUIApiComponent?
    private val stickerService: StickerCore?
    val scene: BubbleStickerScene

    override fun create() {
        if (com.meituan.robust.PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 58229).isSupported) {
            return
        }

        super.create()
        // This tag must match the one used in removeScene.
        parentScene.a(2131173258, scene, "BubbleStickerScene")
    }

    override fun removeScene() {
        if (com.meituan.robust.PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 58228).isSupported) {
            return
        }
        com.bytedance.scene.ktx.a.b(parentScene, "BubbleStickerScene")
    }

    override fun provideApi(): ComponentApi {
        return this
    }

    /**
     * StickerCore is required: get is used and the result is forced non-null, so construction
     * fails without it. PlanCUIApiComponent is optional, and when it is missing the scene gets
     * null state.
     */
    init {
        this.shortVideoComponent = diContainer?.getOrNull(PlanCUIApiComponent::class.java, null)
        this.stickerService = diContainer?.get(StickerCore::class.java, null)
        this.scene = BubbleStickerScene(diContainer, stickerService!!, shortVideoComponent?.observableState())
    }
}
