package com.ss.android.ugc.aweme.editSticker.text

import android.content.Context
import android.graphics.Rect
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel

/**
 * What the text stickers keep clear of and read from the edit: the live watermark's area on
 * screen (given the video's place, or null), whether it shows, and the edit's sticker model.
 */
interface LiveWatermarkProvider {
    fun getRect(context: Context, location: IntArray?): Rect

    fun isVisible(): Boolean

    fun getModel(): InfoStickerModel
}
