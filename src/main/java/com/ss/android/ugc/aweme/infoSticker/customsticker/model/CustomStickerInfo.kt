package com.ss.android.ugc.aweme.infoSticker.customsticker.model

/**
 * The custom sticker the user made from a picture: its compressed image file and size, handed to
 * the sticker as data.
 */
class CustomStickerInfo(val path: String, val width: Int, val height: Int) {
    val data: Map<String, Any>
        get() = mapOf("path" to path, "width" to width, "height" to height)
}
