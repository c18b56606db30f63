/*
 * Draws a StaticLayout with its top-left corner at (x, y); the finally block undoes the
 * translation even if drawing throws.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.graphics.Canvas
import android.text.StaticLayout

/**
 * StaticLayout draw
 */
fun StaticLayout.draw(canvas: Canvas, x: Float, y: Float) {
    val checkpoint = canvas.save()
    canvas.translate(x, y)
    try {
        draw(canvas)
    } finally {
        canvas.restoreToCount(checkpoint)
    }
}
