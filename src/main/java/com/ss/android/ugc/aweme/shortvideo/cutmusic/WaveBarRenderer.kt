/*
 * Draws a row of vertical rounded bars, one per amplitude, centered on a horizontal line, onto a
 * canvas the caller supplies. The paints are lateinit, so initPaints must run before setColor or
 * any drawing, either through the Context constructor or by a direct call. setSize takes topOffset
 * off both the top and the bottom, so topOffset must be set first. drawBars dims bars outside the
 * span from playedX to selectedX, and drawBarsWithPaint draws the same bar geometry with one paint
 * that the caller passes in.
 */
package com.ss.android.ugc.aweme.shortvideo.cutmusic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bytedance.common.utility.UIUtils

/**
 * 音波条幅渲染器
 */
class WaveBarRenderer {

    // style
    private var width: Int = 0
    /**
     * After setSize, this is the usable bar height: the full height minus twice topOffset.
     */
    private var height: Int = 0
    /**
     * -0x1 is 0xFFFFFFFF, which is opaque white.
     */
    private var color: Int = -0x1
    private var cornerRadius: Int = 0
    var topOffset: Int = 0
    var gap: Int = 0
    /**
     * selectedX and playedX are canvas x positions; bars are dimmed only when selectedX is above 0
     * and above playedX.
     */
    var selectedX: Int = 0
    var playedX: Int = 0
    private var barWidth: Int = 0

    // painters
    private lateinit var fillPaint: Paint
    /**
     * Same color as fillPaint at half alpha, used for bars that fall outside the selected span.
     */
    private lateinit var outerPaint: Paint
    private lateinit var centerLinePaint: Paint

    // data
    @JvmField
    var amplitudes: FloatArray = floatArrayOf()
    var showCenterLine = true

    /**
     * Leaves the paints unset; initPaints must be called before the renderer is used.
     */
    constructor()

    constructor(context: Context) {
        initPaints(context)
    }

    fun setColor(color: Int) {
        this.color = color
        fillPaint.color = color
        outerPaint.color = color
        // Alpha is set after the color because setting the color also replaces the alpha.
        outerPaint.alpha = 255 / 2
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        // For example a height of 100 with topOffset 10 leaves 80 for the bars.
        this.height -= topOffset * 2
    }

    fun initPaints(context: Context) {
        fillPaint = Paint()
        fillPaint.color = color
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        outerPaint = Paint()
        outerPaint.color = color
        outerPaint.style = Paint.Style.FILL
        outerPaint.isAntiAlias = true
        outerPaint.alpha = 255 / 2

        centerLinePaint = Paint()
        centerLinePaint.color = context.resources.getColor(2131624192)
        centerLinePaint.strokeWidth = UIUtils.dip2Px(context, 1f).toInt().toFloat()
        centerLinePaint.style = Paint.Style.FILL
        centerLinePaint.isAntiAlias = true

        // Sizes are converted from dp to whole pixels; gap is public and can be overridden after
        // this runs.
        cornerRadius = UIUtils.dip2Px(context, 3f).toInt()
        gap = UIUtils.dip2Px(context, 3f).toInt()
        barWidth = UIUtils.dip2Px(context, 2f).toInt()
    }

    fun drawBars(canvas: Canvas) {
        // The line sits at the vertical middle of the size passed to setSize.
        if (showCenterLine) {
            canvas.drawLine(
                0f,
                (height / 2 + topOffset).toFloat(),
                width.toFloat(),
                (height / 2 + topOffset).toFloat(),
                centerLinePaint
            )
        }
        val length = amplitudes.size
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        for (i in 0 until length) {
            // Each amplitude is taken as a fraction of the bar height; 0.5 with a height of 80
            // gives a 40-pixel bar whose top is at 20 plus topOffset.
            val barHeight = (amplitudes[i] * height).toInt()
            // With an active selection the row starts at x 0; otherwise it shifts right by one
            // gap, so barWidth 6, gap 9 and i 2 give a left edge of 30 or 39.
            left = (barWidth + gap) * i + if (selectedX > 0 && selectedX > playedX) 0 else gap
            top = (height - barHeight) / 2 + topOffset
            right = left + barWidth
            bottom = top + barHeight

            // A bar ending at or before playedX, or starting at or after selectedX, gets the
            // half-alpha paint.
            canvas.drawRoundRect(
                RectF(
                    left.toFloat(), top.toFloat(),
                    right.toFloat(), bottom.toFloat()
                ), cornerRadius.toFloat(), cornerRadius.toFloat(),
                if (selectedX > 0 && selectedX > playedX && (right <= playedX || left >= selectedX)) outerPaint else fillPaint
            )
        }
    }

    /**
     * Draws no center line and applies no dimming, but keeps the same offset rule as drawBars.
     */
    fun drawBarsWithPaint(canvas: Canvas, paint: Paint) {
        val length = amplitudes.size
        for (i in 0 until length) {
            val barHeight = (amplitudes[i] * height).toInt()
            val left = (barWidth + gap) * i + if (selectedX > 0 && selectedX > playedX) 0 else gap
            val top = (height - barHeight) / 2 + topOffset
            val right = left + barWidth
            val bottom = top + barHeight
            canvas.drawRoundRect(
                RectF(
                    left.toFloat(), top.toFloat(),
                    right.toFloat(), bottom.toFloat()
                ), cornerRadius.toFloat(), cornerRadius.toFloat(),
                paint
            )
        }
    }

    /**
     * Arrays that fail the loader's check are ignored and the previous bars are kept; a valid
     * array is copied, so later changes by the caller do not affect the drawing.
     */
    fun setAmplitudes(amplitudes: FloatArray?) {
        if (AudioWaveManager.WaveDataLoader.isValid(amplitudes)) {
            this.amplitudes = amplitudes!!.copyOf()
        }
    }
}
