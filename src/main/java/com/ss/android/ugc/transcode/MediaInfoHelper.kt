package com.ss.android.ugc.transcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.BitmapUtils

/** Compresses pictures for the transcoder. */
object MediaInfoHelper {
    /**
     * Writes the picture at [inputPath] to [outputPath], scaled down to fit [maxSide] on its longer
     * side (aspect kept); gives the written size, or 0 x 0 when it could not be read or written.
     */
    @JvmStatic
    fun compressImage(inputPath: String, outputPath: String, maxSide: Int): Pair<Int, Int> {
        if (!BitmapUtils.resizeBitmap(inputPath, outputPath, maxSide, maxSide, 90, Bitmap.CompressFormat.JPEG)) return 0 to 0
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(outputPath, options)
        return options.outWidth to options.outHeight
    }
}
