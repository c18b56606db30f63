package com.ss.android.ugc.gamora.recorder.status

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/** Fits a picked background image to the video's width, upright, and writes it out. */
object StatusImageResizer {

    /** The image at path scaled to width (aspect kept) and turned by rotation degrees; null if it can't be read. */
    fun decodeBitmap(path: String, width: Int, rotation: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null
        }
        val options = BitmapFactory.Options()
        var sample = 1
        while (width > 0 && bounds.outWidth / (sample * 2) >= width) {
            sample *= 2
        }
        options.inSampleSize = sample
        val decoded = BitmapFactory.decodeFile(path, options) ?: return null
        val matrix = Matrix()
        if (width > 0) {
            val scale = width.toFloat() / (if (rotation % 180 == 0) decoded.width else decoded.height)
            matrix.postScale(scale, scale)
        }
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
    }

    /** The degrees the image's EXIF orientation turns it by (0 when it has none). */
    fun getRotation(path: String): Int = try {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    /** Writes bitmap to file; false when it could not be written. */
    fun saveBitmap(bitmap: Bitmap, file: File, quality: Int, format: Bitmap.CompressFormat): Boolean = try {
        FileOutputStream(file).use { bitmap.compress(format, quality, it) }
    } catch (e: Exception) {
        false
    }
}
