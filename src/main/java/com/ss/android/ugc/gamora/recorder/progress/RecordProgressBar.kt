package com.ss.android.ugc.gamora.recorder.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.RecordMusic
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension

/**
 * The segmented bar over the record page: a stitch clip (blue) and then each recorded segment
 * (pink, a white gap between segments) drawn in proportion to [maxDuration] over a dark track;
 * the whole bar turns green once [full]. RecordControlProgressScene feeds it.
 */
class RecordProgressBar(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var segments: List<TimeSpeedModelExtension> = emptyList()
        private set
    var stitchClip: TimeSpeedModelExtension? = null
        private set
    var maxDuration = 0L
        set(value) { field = value; invalidate() }
    var full = false
        set(value) { field = value; invalidate() }
    /** Whether a segment is being recorded now. */
    var recording = false
    /** The progress state the component last showed (0 resume, 1 reset, 2 intro). */
    var state = -1
        private set
    var music: RecordMusic? = null

    fun setProgress(segments: List<TimeSpeedModelExtension>, stitchClip: TimeSpeedModelExtension?) {
        this.segments = segments
        this.stitchClip = stitchClip
        invalidate()
    }

    fun showProgress(state: Int) {
        this.state = state
        invalidate()
    }

    fun onRecordEnd() {
        recording = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        paint.color = 0x33FFFFFF
        canvas.drawRect(0f, 0f, width.toFloat(), h, paint)
        if (maxDuration <= 0) return
        var x = 0f
        val parts = listOfNotNull(stitchClip) + segments
        parts.forEachIndexed { i, part ->
            val w = width * part.duration.toFloat() / maxDuration
            paint.color = if (full) 0xFF20D5A0.toInt() else if (part === stitchClip) 0xFF3A7BFF.toInt() else 0xFFFE2C55.toInt()
            canvas.drawRect(x, 0f, minOf(x + w, width.toFloat()), h, paint)
            x += w
            if (i < parts.size - 1) {
                paint.color = 0xFFFFFFFF.toInt()
                canvas.drawRect(x - 2, 0f, x, h, paint)
            }
        }
    }
}
