package com.ss.android.ugc.aweme.imageprocess

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Prepares a picture for an effect: one larger than the config's side is scaled down into a copy
 * beside it ("<name>_<side>.jpg"); one that fits, or cannot be read, is handed on as it is.
 */
object ImageProcessor {
    /** The longest side, in pixels, that a processed picture may have. */
    class Config(val maxSide: Int)

    @JvmStatic
    fun defaultConfig() = Config(1280)

    @JvmStatic
    fun process(path: String, config: Config, callback: (String) -> Unit) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        val side = maxOf(bounds.outWidth, bounds.outHeight)
        if (side <= config.maxSide) {
            callback(path)
            return
        }
        var sample = 1
        while (side / (sample * 2) >= config.maxSide) sample *= 2
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
        if (decoded == null) {
            callback(path)
            return
        }
        val scale = config.maxSide.toFloat() / maxOf(decoded.width, decoded.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
        } else decoded
        val source = File(path)
        val out = File(source.parentFile, source.nameWithoutExtension + "_" + config.maxSide + ".jpg")
        FileOutputStream(out).use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        callback(out.path)
    }
}
