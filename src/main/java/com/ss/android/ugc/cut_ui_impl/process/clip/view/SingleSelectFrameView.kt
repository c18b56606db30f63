/*
 * Draws a strip standing for the whole video and a framed window on it. The window's width is the
 * clip's share of the video, and its left edge sits at ratio of the strip's width. bind sets the
 * durations and the listener. Touch moves go through scrollToRatio, which clamps ratio so the
 * window stays inside the strip. Each move reports the window's start as ratio times the video
 * duration.
 */
package com.ss.android.ugc.cut_ui_impl.process.clip.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.cut_ui.MediaItem

/**
 * The time window of one clip over its source video: the strip stands for the whole video, the
 * framed window for the part the template uses (the clip's duration). Dragging the strip moves the
 * window; the listener hears the window's start in milliseconds.
 */
class SingleSelectFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnFrameSelectListener {
        fun onDragStart()
        fun onProgressChanged(pos: Int)
        fun onDragEnd(pos: Int)
    }

    private val stripPaint = Paint().apply { color = Color.DKGRAY }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private var listener: OnFrameSelectListener? = null
    private var videoDuration = 0L
    private var clipDuration = 0L
    private var ratio = 0f
    private var lastX = 0f

    fun bind(mediaItem: MediaItem, videoSize: Point, videoDuration: Long, listener: OnFrameSelectListener) {
        this.videoDuration = videoDuration
        // A clip longer than the video is cut to it; e.g. a 5000 ms clip on a 3000 ms video gets a
        // 3000 ms window, which fills the strip.
        this.clipDuration = mediaItem.duration.coerceAtMost(videoDuration)
        this.listener = listener
        invalidate()
    }

    /** Moves the window's start to [ratio] of the whole video. */
    fun scrollToRatio(ratio: Float) {
        this.ratio = ratio.coerceIn(0f, maxRatio())
        invalidate()
    }

    /**
     * With no video duration yet, the window fills the whole strip.
     */
    private fun windowRatio() = if (videoDuration > 0) clipDuration.toFloat() / videoDuration else 1f

    /**
     * E.g. a 2000 ms clip of a 10000 ms video has a 0.2 window, so its start can go up to 0.8.
     */
    private fun maxRatio() = (1f - windowRatio()).coerceAtLeast(0f)

    private fun position() = (ratio * videoDuration).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), stripPaint)
        val left = ratio * width
        canvas.drawRect(left, 2f, left + windowRatio() * width, height - 2f, framePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before bind there is no listener, and touches are not consumed.
        val l = listener ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                l.onDragStart()
            }
            MotionEvent.ACTION_MOVE -> {
                if (width > 0) {
                    // The finger's pixel movement since the last event becomes a ratio change;
                    // e.g. 50 px on a 500 px strip moves the window by 0.1.
                    scrollToRatio(ratio + (event.x - lastX) / width)
                }
                lastX = event.x
                l.onProgressChanged(position())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> l.onDragEnd(position())
        }
        return true
    }
}
