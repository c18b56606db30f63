package com.ss.android.ugc.tools.view

import android.view.View

/**
 * The editor's sticker view that EditStickerManager keeps for the text sticker's callers: it
 * places a sticker's view in its layer (calculatePosition) and tells the insets that the layer
 * leaves free at its top and bottom.
 */
interface StickerView {

    fun placeView(view: View, width: Int, height: Int)

    val bottomInset: Int

    val topMargin: Int
}
