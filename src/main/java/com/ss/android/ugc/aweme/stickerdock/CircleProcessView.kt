/*
 * Draws a progress ring as a stroked arc that starts at the top and runs clockwise, inside a 48dp
 * circle inset by the 2dp stroke width. setProcessValue turns a 0–100 value into degrees and calls
 * invalidate, and onDraw then draws with that angle. The sweep gradient on the paint is rotated by
 * -90° so that its angle starts where the arc does.
 */
package com.ss.android.ugc.aweme.stickerdock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.ss.android.ttve.utils.DisplayUtils

class CircleProcessView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = DisplayUtils.dpToPx(context, 2f)

    private val diameter = DisplayUtils.dpToPx(context, 48f)

    /**
     * This is the left and top inset of rectF, so the stroke, which is centred on the arc path, is
     * not clipped at the view edge.
     */
    val start: Float
        get() {
            return strokeWidth
        }

    //绘制圆心
    val center: Float = diameter / 2 + strokeWidth

    //弧形的矩阵区域
    var rectF: RectF = RectF(strokeWidth, strokeWidth, diameter + strokeWidth, diameter + strokeWidth)

    //弧形画笔
    var progressPaint: Paint = Paint()

    /**
     * The gradient centre sits one stroke width above the ring centre.
     */
    var linearGradient: SweepGradient = SweepGradient(
        center, center - strokeWidth,
        Color.parseColor("#FFFFFFFF"),
        Color.parseColor("#FFFFFFFF")
    )

    //当前进度
    var process: Int = 0

    //弧所对应的圆心角
    var sweepAngel: Float = process / 360f

    val circleHeight: Float
        get() {
            return diameter
        }

    init {
        //圆环的颜色
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = strokeWidth
        progressPaint.shader = linearGradient
        val matrix = Matrix()
        // The rotation pivots on the ring centre (center, center).
        matrix.setRotate(-90f, center, center)
        linearGradient.setLocalMatrix(matrix)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //画圆
        canvas?.drawArc(rectF, -90f, sweepAngel, false, progressPaint)
    }

    fun setProcessValue(processInput: Int) {
        this.process = processInput
        // For example, 50 gives 180° and 100 gives 360°, which is clamped to 355°; any value above
        // about 98.6 ends up at 355°.
        sweepAngel = ((360f * process) / 100f)
        if (sweepAngel > 355f) {
            sweepAngel = 355f
        }
        invalidate()
    }

}
