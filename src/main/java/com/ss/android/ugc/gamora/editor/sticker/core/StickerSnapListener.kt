package com.ss.android.ugc.gamora.editor.sticker.core

import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener

/**
 * How the sticker layer answers a sticker being moved: a coordinate within [SNAP_DISTANCE] pixels
 * of the layer's middle snaps to it when snapping is asked for (or forced); others stay. Written
 * for the text sticker component, which takes it from its container.
 */
class StickerSnapListener(private val scene: EditStickerScene) : StickerInteractListener {
    override fun adjustHorizontal(x: Int, layerIndex: Int, snap: Boolean, force: Boolean): Int =
        snapTo(x, (scene.view?.width ?: 0) / 2, snap || force)

    override fun adjustVertical(y: Int, layerIndex: Int, snap: Boolean, force: Boolean): Int =
        snapTo(y, (scene.view?.height ?: 0) / 2, snap || force)

    private fun snapTo(value: Int, middle: Int, snap: Boolean): Int =
        if (snap && Math.abs(value - middle) <= SNAP_DISTANCE) middle else value

    override fun onRelease() {}

    override fun onDetach() {}

    companion object {
        const val SNAP_DISTANCE = 16
    }
}
