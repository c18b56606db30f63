package com.ss.android.ugc.aweme.editSticker.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect

/**
 * Puts a cover's text on the cover frame: when the cover publish model has cover text and its
 * compiled text sticker's image is on disk, that image is drawn over a copy of the frame, filling
 * it; otherwise the frame comes back as it is.
 */
object CoverImageProcessor {
    @JvmStatic
    fun processCover(model: CoverPublishModel?, bitmap: Bitmap): Bitmap {
        val textModel = model?.effectTextModel ?: return bitmap
        val path = textModel.textSticker?.path
        if (!textModel.hasCoverText || path == null) return bitmap
        val text = BitmapFactory.decodeFile(path) ?: return bitmap
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(text, null, Rect(0, 0, result.width, result.height), null)
        text.recycle()
        return result
    }
}
