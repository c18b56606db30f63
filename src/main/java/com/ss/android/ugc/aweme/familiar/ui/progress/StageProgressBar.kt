/*
 * Draws stageCount equal segments across the view's width with density-scaled gaps between them.
 * Each segment gets a translucent track, and a white fill covers its done fraction. Each setter
 * clamps its value and redraws the view.
 */
package com.ss.android.ugc.aweme.familiar.ui.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The segmented progress bar of a story group: one segment per story, the ones before the current
 * one full, the current one filled to [progress] (0..1).
 */
open class StageProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The value never drops below 1, so the division in onDraw never divides by zero.
     */
    var stageCount = 1
        set(value) { field = value.coerceAtLeast(1); invalidate() }
    /**
     * The value is clamped against stageCount only when it is set, so set stageCount first.
     */
    var currentStage = 0
        set(value) { field = value.coerceIn(0, stageCount - 1); invalidate() }
    var progress = 0f
        set(value) { field = value.coerceIn(0f, 1f); invalidate() }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x4DFFFFFF }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = 4 * resources.displayMetrics.density
        // With a width of 300px, density 2 (gap 8) and 3 stages, each segment is (300-16)/3 ≈
        // 94.67, and the segments start at 0, 102.67 and 205.33.
        val segment = (width - gap * (stageCount - 1)) / stageCount
        for (i in 0 until stageCount) {
            val left = i * (segment + gap)
            canvas.drawRect(left, 0f, left + segment, height.toFloat(), trackPaint)
            val filled = when {
                i < currentStage -> 1f
                i == currentStage -> progress
                else -> 0f
            }
            // Nothing is filled for stages after the current one, or when progress is 0.
            if (filled > 0f) canvas.drawRect(left, 0f, left + segment * filled, height.toFloat(), fillPaint)
        }
    }
}
