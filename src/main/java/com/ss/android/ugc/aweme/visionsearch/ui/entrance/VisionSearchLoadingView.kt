/*
 * startAnim moves startAngle from 0 to 360 once every 800 ms at even speed and redraws on each
 * step, and onDraw draws a 270° stroke from that angle, so the ring's 90° gap goes round the
 * centre; the radius is read again at each draw.
 */
package com.ss.android.ugc.aweme.visionsearch.ui.entrance

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The ring that turns while the vision search page loads, as big as the entrance circle
 * (MorphCircleView.defaultRadius); startAnim turns it until the animator is cancelled.
 */
class VisionSearchLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * STROKE draws the arc as a line, not a filled wedge, and the round caps soften both of its
     * ends.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * It is reused at each draw, so no rectangle is made per frame.
     */
    private val oval = RectF()
    private var startAngle = 0f

    /**
     * The repeat never ends, so the caller keeps the returned animator and cancels it.
     */
    fun startAnim(): ValueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 800L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            startAngle = it.animatedValue as Float
            invalidate()
        }
        start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = MorphCircleView.defaultRadius
        // A 200×200 view with radius 60 gives the square (40, 40, 160, 160); the 6 px stroke is
        // centred on that path.
        oval.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        canvas.drawArc(oval, startAngle, 270f, false, paint)
    }
}
