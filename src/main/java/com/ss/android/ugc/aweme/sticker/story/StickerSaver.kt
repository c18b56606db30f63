package com.ss.android.ugc.aweme.sticker.story

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Draws the sticker layer of the story editor into an image and saves images to files.
 */
object StickerSaver {
    /**
     * The sticker layout drawn at the given size (scaled from the layout's own size); null when
     * either size is not positive or the layout has not been laid out.
     */
    @JvmStatic
    fun renderStickers(stickerLayout: View?, width: Int, height: Int): Bitmap? {
        if (stickerLayout == null || width <= 0 || height <= 0) return null
        if (stickerLayout.width <= 0 || stickerLayout.height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(width.toFloat() / stickerLayout.width, height.toFloat() / stickerLayout.height)
        stickerLayout.draw(canvas)
        return bitmap
    }

    /**
     * Saves the image as PNG; false when there is no image or it cannot be written.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, path: String): Boolean {
        if (bitmap == null) return false
        return try {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            false
        }
    }
}
