/*
 * Holds a sticker's mutable rotation, scale and x and y position, each defaulting to zero.
 */
package com.ss.android.ugc.aweme.editSticker.interact

data class EditStickerLocationData(
    var rotate: Float = 0f,
    var scale: Float = 0f,
    var xLocation: Float = 0f,
    var yLocation: Float = 0f
)
