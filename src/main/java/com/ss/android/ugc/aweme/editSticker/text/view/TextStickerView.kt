/*
 * Draws a text sticker's lines centred on (centerX, centerY), rotated and scaled about that point,
 * over a translucent box when the data's background mode is non-zero. When showHelpBox is set, it
 * also outlines helpRect. Callers move it with moveBy, rotateBy and scaleBy, which redraw, or with
 * applyScale and applyRotation, which redraw only through the notify flag or activeRefresh.
 * updateHelpRect rebuilds the box from the current lines and scale on each draw and for
 * measureWidth.
 */
package com.ss.android.ugc.aweme.editSticker.text.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractor
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData

/**
 * A text sticker on the editor's canvas: its lines are drawn in its colour around (centerX, centerY),
 * scaled and rotated, on a box when its background mode is on; helpRect is the box around them,
 * outlined while showHelpBox is set. The bounds limiter
 * and the presenter's animators move it through applyScale/applyRotation/moveBy/rotateBy/scaleBy.
 */
class TextStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), StickerInteractor<TextStickerData> {
    /**
     * With null data no lines and no background box are drawn.
     */
    var data: TextStickerData? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Setting these directly does not redraw; moveBy does.
     */
    var centerX = 0f
    var centerY = 0f
    var stickerScale = 1f
        private set
    var stickerRotation = 0f
        private set
    var showHelpBox = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Cleared by finishAnimation, which also redraws.
     */
    var isAnimating = false
    val helpRect = RectF()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 28f * context.resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x80000000.toInt() }
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = context.resources.displayMetrics.density
    }

    /**
     * Does not redraw, so the old drawing stays until something invalidates the view.
     */
    fun applyScale(scale: Float) {
        stickerScale = scale
    }

    fun applyRotation(rotation: Float, notify: Boolean) {
        stickerRotation = rotation
        if (notify) invalidate()
    }

    fun moveBy(dx: Float, dy: Float) {
        centerX += dx
        centerY += dy
        invalidate()
    }

    fun rotateBy(degrees: Float) = applyRotation(stickerRotation + degrees, true)

    fun scaleBy(factor: Float) {
        applyScale(stickerScale * factor)
        invalidate()
    }

    fun activeRefresh() = invalidate()

    fun finishAnimation() {
        isAnimating = false
        invalidate()
    }

    /** Sets helpRect round the lines as they are drawn now; returns it. */
    fun updateHelpRect(): RectF {
        val lines = data?.textWrapList?.map { it.text }.orEmpty()
        val scaledHalfWidth = (lines.maxOfOrNull { textPaint.measureText(it) } ?: 0f) * stickerScale / 2
        val scaledHalfHeight = textPaint.fontSpacing * lines.size * stickerScale / 2
        // The box is stored unrotated; onDraw rotates the canvas before outlining it.
        helpRect.set(centerX - scaledHalfWidth, centerY - scaledHalfHeight, centerX + scaledHalfWidth, centerY + scaledHalfHeight)
        return helpRect
    }

    // As the sticker layer's pieces take a sticker (StickerViewSelectAction, TopViewSwapAction).
    override fun measureWidth(visible: Int): Int = updateHelpRect().width().toInt()

    /**
     * Without data, a fresh empty object is returned and not kept.
     */
    override fun getStickerData(): TextStickerData = data ?: TextStickerData()

    override fun bindData(data: TextStickerData, x: Int, visible: Int) {
        this.data = data
    }

    override fun sizeOf(visible: Int): Int = data?.textWrapList?.size ?: 0

    /**
     * The sticker's stacking index in its parent, or -1 outside a ViewGroup.
     */
    override fun layerOf(visible: Int): Int = (parent as? android.view.ViewGroup)?.indexOfChild(this) ?: -1

    override fun indexAt(x: Int): Int = 0

    override fun setAlpha(highAlpha: Boolean) {
        alpha = if (highAlpha) 1f else 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lines = data?.textWrapList?.map { it.text }.orEmpty()
        val lineHeight = textPaint.fontSpacing
        // Measured unscaled, because canvas.scale below applies stickerScale.
        val width = lines.maxOfOrNull { textPaint.measureText(it) } ?: 0f
        val height = lineHeight * lines.size
        updateHelpRect()
        canvas.save()
        canvas.rotate(stickerRotation, centerX, centerY)
        canvas.scale(stickerScale, stickerScale, centerX, centerY)
        // Colour 0 counts as unset and draws white.
        textPaint.color = data?.color?.takeIf { it != 0 } ?: Color.WHITE
        if ((data?.bgMode ?: 0) != 0) {
            canvas.drawRect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2, backgroundPaint)
        }
        // ascent is negative, so the first glyphs start at the block's top; centerY 400, height
        // 120 and ascent -30 give baseline 370.
        var baseline = centerY - height / 2 - textPaint.ascent()
        for (line in lines) {
            canvas.drawText(line, centerX, baseline, textPaint)
            baseline += lineHeight
        }
        canvas.restore()
        // Drawn after restore so helpRect, which already holds the scale, is not scaled twice and
        // the stroke stays one dp.
        if (showHelpBox) {
            canvas.save()
            canvas.rotate(stickerRotation, centerX, centerY)
            canvas.drawRect(helpRect, boxPaint)
            canvas.restore()
        }
    }
}
