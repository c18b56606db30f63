package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.view.View

/**
 * The voice-over's timeline bar: the video's length across its width, the recorded spans (each a
 * point from x ms to y ms, the last one growing while it records) in red and the play position as
 * a white line.
 */
class RecordProgressView(context: Context) : View(context) {
    private val stack = ArrayList<Point>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var duration: Int = 1
    private var progress = 0f

    fun setProgress(progress: Float, animate: Boolean = false) {
        this.progress = progress
        invalidate()
    }

    fun getStack(): List<Point> = ArrayList(stack)

    fun setStack(points: List<Point>) {
        stack.clear()
        stack.addAll(points)
        invalidate()
    }

    fun addSegment(point: Point) {
        stack.add(point)
        invalidate()
    }

    fun removeLast(): Point? = if (stack.isEmpty()) null else stack.removeAt(stack.size - 1).also { invalidate() }

    fun refresh() = invalidate()

    /** The index of the recorded span that holds the position (its end not included), or -1. */
    fun indexPosition(position: Int): Int = stack.indexOfFirst { it !== recording && position >= it.x && position < it.y }

    /**
     * The start of the first other span that the span recording now (from its x) has run into by
     * the position, or -1.
     */
    fun findNextSegmentStart(position: Int, current: Point?): Int {
        val from = current?.x ?: return -1
        return stack.filter { it !== current && it.x >= from && it.x <= position }.minOfOrNull { it.x } ?: -1
    }

    /** The span being recorded, drawn in the stack but not a finished recording. */
    var recording: Point? = null

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        paint.color = Color.DKGRAY
        canvas.drawRect(0f, 0f, w, h, paint)
        paint.color = Color.RED
        for (p in stack) canvas.drawRect(w * p.x / duration, 0f, w * p.y / duration, h, paint)
        paint.color = Color.WHITE
        canvas.drawRect(w * progress - 2f, 0f, w * progress + 2f, h, paint)
    }
}
