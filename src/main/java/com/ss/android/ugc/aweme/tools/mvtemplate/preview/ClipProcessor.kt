package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ss.android.ugc.cut_ui.MediaItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Cuts a picture material to its crop (the item's corners, as fractions of the picture) and
 * writes it as a JPEG in the temporary folder.
 */
object ClipProcessor {
    /** The cropped file's path, or null when the picture cannot be read or written. */
    @JvmStatic
    fun process(path: String, mediaItem: MediaItem): String? {
        val source = BitmapFactory.decodeFile(path) ?: return null
        val crop = mediaItem.crop
        val left = (crop.upperLeftX * source.width).toInt().coerceIn(0, source.width - 1)
        val top = (crop.upperLeftY * source.height).toInt().coerceIn(0, source.height - 1)
        val right = (crop.lowerRightX * source.width).toInt().coerceIn(left + 1, source.width)
        val bottom = (crop.lowerRightY * source.height).toInt().coerceIn(top + 1, source.height)
        val cropped = Bitmap.createBitmap(source, left, top, right - left, bottom - top)
        return try {
            val file = File.createTempFile("mv_clip_", ".jpg")
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            file.path
        } catch (e: IOException) {
            null
        }
    }
}
