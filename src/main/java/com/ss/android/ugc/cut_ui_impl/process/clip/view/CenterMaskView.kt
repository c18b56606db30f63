/*
 * Dims the whole view except a centered rectangular hole, and strokes a border just inside that
 * hole. fitToSize works out a hole size that fits the target aspect within margins and clears the
 * cache flag. The next onDraw then rebuilds both paths from the canvas size, and later draws reuse
 * them. showMask and hideMask animate the two paint colors between two states: a full mask with a
 * transparent border, and a lighter mask with a visible border.
 */
package com.ss.android.ugc.cut_ui_impl.process.clip.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.ss.android.ugc.util.DisplayUtils
import kotlin.math.min

class CenterMaskView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPath = Path()
    private val borderPath = Path()
    private var canvasWidth = 0
    private var canvasHeight = 0
    private var cutX = 0
    private var cutY = 0

    @ColorInt
    private var setBorderColor = Color.CYAN

    @ColorInt
    private var setMaskColor = 0x45000000

    private var setBorderWidth = 1f

    // Cleared when the cut size changes so that onDraw rebuilds the paths once
    private var blendedColor = true

    init {
        if (context == null || attrs == null) {
            throw NullPointerException()
        } else {
            // Reads three styled attributes by index, each with a fallback: 0 is the border color,
            // 1 the border width and 2 the mask color. A null context or attrs throws before
            // anything is read.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(2130772396, 2130772397, 2130772398))
            setBorderColor = a.getColor(0, Color.CYAN)
            setBorderWidth = a.getDimension(1,
                    1f / DisplayUtils.getDensity() + 0.5F)
            setMaskColor = a.getColor(2, 0x45000000)
            a.recycle()
            // The view starts with the lighter mask and a visible border, which is the same state
            // hideMask animates to.
            maskPaint.color = mMaskColorLight
            maskPaint.style = Paint.Style.FILL
            borderPaint.color = setBorderColor
            borderPaint.strokeWidth = setBorderWidth
            borderPaint.style = Paint.Style.STROKE
        }
    }

    /**
     * Stores the hole size in pixels and requests a redraw; the paths are rebuilt in onDraw, not
     * here.
     */
    private fun setCutPosition(w: Int, h: Int) {
        blendedColor = false
        cutX = w
        cutY = h
        invalidate()
    }

    /**
     * Both color tweens run together for 300 ms. Only the border listener invalidates, and that
     * redraw also shows the new mask color because both tweens update on the same frames.
     */
    private fun animateColors(@ColorInt fillColor: Int, @ColorInt strokeColor: Int) {
        val maskColorAnim = ValueAnimator.ofObject(ArgbEvaluator(), maskPaint.color, fillColor)
        maskColorAnim.addUpdateListener { maskPaint.color = it.animatedValue as Int }
        val borderAnim = ValueAnimator.ofObject(ArgbEvaluator(), borderPaint.color, strokeColor)
        borderAnim.addUpdateListener {
            borderPaint.color = it.animatedValue as Int
            invalidate()
        }
        val set = AnimatorSet()
        set.duration = 300
        set.playTogether(maskColorAnim, borderAnim)
        set.start()
    }

    /**
     * Returns the mask color with its alpha scaled to 60% and its RGB unchanged; ushr keeps the
     * alpha unsigned. For the default 0x45000000, alpha 69 becomes 41 (0x29), giving 0x29000000.
     */
    @get:ColorInt
    private val mMaskColorLight: Int
        get() {
            val maskAlpha = setMaskColor ushr 24
            val newAlpha = (maskAlpha * 0.6).toInt() shl 24
            return (0x00ff_ffff and setMaskColor) or newAlpha
        }

    /**
     * Uses the view's current width and height, so call it after layout. Each margin is converted
     * from dp and subtracted twice, and the smaller of the two fit ratios wins. Example with 40 px
     * margins, a 1080×1920 view and a 720×1280 target: the ratios are 1000/720≈1.389 and
     * 1840/1280≈1.4375, so the hole is 1000×1777. The first element of the result equals that
     * ratio.
     */
    fun fitToSize(targetWidth: Int, targetHeight: Int, maxWidth: Int, maxHeight: Int): Triple<Float, Float, Float> {
        val m = min((width - (DisplayUtils.dp2px(maxWidth) * 2)).toFloat() / targetWidth,
                (height - (DisplayUtils.dp2px(maxHeight) * 2)).toFloat() / targetHeight)
        val newWidth = targetWidth * m
        val newHeight = m * targetHeight
        setCutPosition(newWidth.toInt(), newHeight.toInt())
        return Triple(newHeight / targetHeight, newWidth, newHeight)
    }

    fun showMask() {
        animateColors(setMaskColor, Color.TRANSPARENT)
    }

    fun hideMask() {
        animateColors(mMaskColorLight, setBorderColor)
    }

    /**
     * Rebuilds the paths only while the flag is cleared. If canvas is null, the last stored canvas
     * size is used.
     */
    override fun onDraw(canvas: Canvas?) {
        if (!blendedColor) {
            if (canvas != null) {
                canvasWidth = canvas.width
                canvasHeight = canvas.height
            }
            val borderWidth = DisplayUtils.dp2px(setBorderWidth / 2)
            val borderHeight = DisplayUtils.dp2px(setBorderWidth / 2)
            val width = cutX + borderWidth
            val height = cutY + borderHeight
            maskPath.reset()
            maskPath.moveTo(0f, 0f)
            maskPath.lineTo(0f, canvasHeight.toFloat())
            maskPath.lineTo(canvasWidth.toFloat(), canvasHeight.toFloat())
            maskPath.lineTo(canvasWidth.toFloat(), 0f)
            // Centers the hole by halving the leftover space with shr 1. For example, a 1080-wide
            // canvas and a 1000-wide hole give hw 40 and rw 1040.
            val hw = ((canvasWidth - width) shr 1).toFloat()
            val rw = (hw + width).toFloat()
            val hh = ((canvasHeight - height) shr 1).toFloat()
            val rh = (hh + height).toFloat()
            // EVEN_ODD makes the inner rectangle a hole in the outer one, so the cut area is left
            // undimmed.
            maskPath.fillType = Path.FillType.EVEN_ODD
            maskPath.moveTo(hw, hh)
            maskPath.lineTo(rw, hh)
            maskPath.lineTo(rw, rh)
            maskPath.lineTo(hw, rh)
            maskPath.close()
            borderPath.reset()
            // The border sits 3 px inside each hole edge, so with the numbers above it runs from
            // 43 to 1037.
            val borderHorizontal = ((canvasWidth - width) shr 1).toFloat() + 3
            val borderEndHorizontal = (borderHorizontal + width).toFloat() - 6
            val top = ((canvasHeight - height) shr 1).toFloat() + 3
            val bottom = (top + height).toFloat() - 6

            borderPath.fillType = Path.FillType.EVEN_ODD
            borderPath.moveTo(borderHorizontal, top)
            borderPath.lineTo(borderEndHorizontal, top)
            borderPath.lineTo(borderEndHorizontal, bottom)
            borderPath.lineTo(borderHorizontal, bottom)
            borderPath.close()
            blendedColor = true
        }
        if (blendedColor && canvas != null) {
            canvas.drawPath(maskPath, maskPaint)
            canvas.drawPath(borderPath, borderPaint)
        }
    }

    companion object
}
