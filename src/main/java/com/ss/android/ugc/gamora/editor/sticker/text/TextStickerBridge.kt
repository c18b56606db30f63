package com.ss.android.ugc.gamora.editor.sticker.text

import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.editSticker.text.TextStickerApi

/**
 * One type serves as both the component API and TextStickerApi.
 */
interface TextStickerBridge : ComponentApi, TextStickerApi {

    fun bind()

    /** Drops the text stickers' pick: no help box shows. */
    fun reset()

    /** Text stickers change order only while they can be edited. */
    fun canSwap(): Boolean

    /** Opens the input for a new text sticker (the toolbar's text item); false while disabled or full. */
    fun showInput(): Boolean

}
