package com.ss.android.ugc.aweme.infoSticker.customsticker.helper

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapFileSaver {
    /**
     * Writes the bitmap as a PNG (keeping its transparency) into a new temporary file; null when
     * it cannot be written.
     */
    @JvmStatic
    fun compressToFile(bitmap: Bitmap): File? = try {
        val file = File.createTempFile("custom_sticker", ".png")
        val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (written) file else null.also { file.delete() }
    } catch (e: IOException) {
        null
    }
}
