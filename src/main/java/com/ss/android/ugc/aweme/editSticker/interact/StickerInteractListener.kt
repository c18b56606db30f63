/*
 * Declares callbacks that take an x or y value, a layer index and snap and force flags and return
 * an Int, plus release and detach hooks.
 */
package com.ss.android.ugc.aweme.editSticker.interact

interface StickerInteractListener {
    fun adjustHorizontal(
        x: Int,
        layerIndex: Int,
        snap: Boolean,
        force: Boolean
    ): Int

    fun adjustVertical(
        y: Int,
        layerIndex: Int,
        snap: Boolean,
        force: Boolean
    ): Int

    fun onRelease()

    fun onDetach()

    companion object
}
