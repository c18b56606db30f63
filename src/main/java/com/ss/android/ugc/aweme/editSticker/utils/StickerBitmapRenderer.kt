package com.ss.android.ugc.aweme.editSticker.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup

object StickerBitmapRenderer {
    /**
     * The part of the group that starts at (left, top), width by height pixels, as an image.
     */
    @JvmStatic
    fun render(group: ViewGroup, width: Int, height: Int, left: Int, top: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-left.toFloat(), -top.toFloat())
        group.draw(canvas)
        return bitmap
    }
}
