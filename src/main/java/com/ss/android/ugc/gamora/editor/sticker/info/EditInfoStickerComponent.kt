package com.ss.android.ugc.gamora.editor.sticker.info

import android.view.View
import android.view.ViewGroup
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The editor's info-sticker layer (InfoComponentFactory makes it for the sticker scene): the
 * scene's info view holds the info stickers, and the layer counts the stickers that other layers
 * (the lyric's) already hold. It serves InfoStickerManager.
 */
class EditInfoStickerComponent(
    private val diContainer: ObjectContainer,
    val parentScene: GroupScene,
    val containerId: Int,
    val infoView: View?
) : LogicComponent(), InfoStickerManager, ContainerApi {

    /** The stickers that other layers hold, counted with this layer's own. */
    var count: Int = 0
        private set

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun provideApi(): ComponentApi = this

    /** Clears the info stickers shown in the info view and the count. */
    override fun resetStickers() {
        (infoView as? ViewGroup)?.removeAllViews()
        count = 0
    }

    override fun updateCount(count: Int) {
        this.count = count
    }

    override var currentSticker: Any? = null
        private set

    override fun select(sticker: Any) {
        currentSticker = sticker
        infoView?.visibility = View.VISIBLE
    }

    override fun swap(sticker: Any) {
        currentSticker = sticker
    }

    override fun hide() {
        currentSticker = null
        infoView?.visibility = View.GONE
    }

    override fun clearAll() = resetStickers()
}
