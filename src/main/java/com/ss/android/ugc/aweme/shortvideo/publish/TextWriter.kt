package com.ss.android.ugc.aweme.shortvideo.publish

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.File

/**
 * Writes the saver's text on a photo: the user's id in the lower left corner, and above it the
 * photo's display name when it has one. The callback gets the new bitmap, or null when the photo
 * can't be read.
 */
class TextWriter(private val context: Context) {

    fun writeText(srcPath: String, displayName: String?, text: String, callback: (Bitmap?) -> Unit) {
        val src = if (File(srcPath).isFile) BitmapFactory.decodeFile(srcPath) else null
        if (src == null) {
            callback(null)
            return
        }
        val bitmap = src.copy(Bitmap.Config.ARGB_8888, true)
        if (bitmap !== src) src.recycle()
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.textSize = bitmap.width / 24f
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK)
        val margin = paint.textSize
        var y = bitmap.height - margin
        canvas.drawText(text, margin, y, paint)
        if (!displayName.isNullOrEmpty()) {
            y -= paint.textSize * 1.4f
            canvas.drawText(displayName, margin, y, paint)
        }
        callback(bitmap)
    }
}
