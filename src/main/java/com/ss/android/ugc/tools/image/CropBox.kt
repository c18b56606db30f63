package com.ss.android.ugc.tools.image

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.request.BasePostprocessor

/**
 * Crops a decoded image to a box given by its center and size, each a fraction of the image's
 * width or height (a moment's reframe box); the box is kept inside the image.
 */
class CropBox(
    private val centerX: Float,
    private val centerY: Float,
    private val width: Float,
    private val height: Float
) : BasePostprocessor() {

    override fun process(source: Bitmap, bitmapFactory: PlatformBitmapFactory): CloseableReference<Bitmap> {
        val w = (width * source.width).toInt().coerceIn(1, source.width)
        val h = (height * source.height).toInt().coerceIn(1, source.height)
        val x = (centerX * source.width - w / 2f).toInt().coerceIn(0, source.width - w)
        val y = (centerY * source.height - h / 2f).toInt().coerceIn(0, source.height - h)
        return bitmapFactory.createBitmap(source, x, y, w, h)
    }

    override fun getName(): String = "CropBox($centerX,$centerY,$width,$height)"
}
