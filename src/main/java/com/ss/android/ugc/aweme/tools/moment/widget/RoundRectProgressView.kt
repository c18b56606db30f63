/*
 * Draws a translucent white track over its whole size, then a white bar over it from the left
 * edge; both have ends rounded by half the height. setProgress clamps the value and redraws.
 */
package com.ss.android.ugc.aweme.tools.moment.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The moment's preparing progress: a rounded bar filled from the left to [progress] percent.
 */
class RoundRectProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    var progress = 0
        private set

    /** Percent, kept within 0..100. */
    fun setProgress(percent: Int) {
        progress = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // width * progress is computed as an Int before the float division; for example, width 200
        // and progress 35 give right = 7000 / 100f = 70 px.
        rect.right = width * progress / 100f
        canvas.drawRoundRect(rect, radius, radius, barPaint)
    }
}
