package com.ss.android.ugc.aweme.stickerdock

import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

/**
 * The record page's dock bar with the sticker dock: on create it places the dock scene in the
 * record controls, built on the page's sticker presenter (none without a StickerCore), and serves
 * itself as the dock bar's api.
 */
class RecordDockBarWithStickerComponent(
    val groupScene: GroupScene,
    val objectContainerProxy: ObjectContainer
) : LogicComponent(), StickerDockApi {
    companion object {
        /** How many hot stickers the dock shows between "no sticker" and "more" (a guess). */
        const val HOT_STICKER_LIMIT = 5
        const val TAG = "RecordDockBarWithStickerScene"
    }

    var scene: RecordDockBarWithStickerScene? = null

    override fun provideApi(): StickerDockApi = this

    override fun create() {
        super.create()
        val stickerCore = objectContainerProxy.getOrNull(StickerCore::class.java) ?: return
        val dock = RecordDockBarWithStickerScene(objectContainerProxy, stickerCore.stickerPresenter(), HOT_STICKER_LIMIT)
        scene = dock
        groupScene.add(R.id.record_controller_container, dock, TAG)
    }

    override fun setVisibility(visibility: Int) {
        scene?.view?.visibility = visibility
    }

    override fun setContentVisibility(visibility: Int) {
        // The bar's views exist once the scene's view does.
        scene?.takeIf { it.view != null }?.dockBarView?.visibility = visibility
    }
}
