/*
 * Draws one line of text inside a filled rounded box with a small triangular pointer hanging below
 * it. setAttribute copies a BubbleAttribute's sizes into fields and its colors into the three
 * paints, and setText stores the string and requests layout. onMeasure and onDraw both take their
 * geometry from the same text measurement, padding, margin and pointer size, so the two must stay
 * in step. The view is the text width plus padding and margin on both sides wide, and the text
 * height plus twice the padding plus the pointer height tall; with empty text it measures 0 by 0
 * and draws nothing.
 */
package com.ss.android.ugc.aweme.shortvideo.cutmusic

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.bytedance.ies.dmt.ui.widget.util.FontManager
import com.bytedance.ies.dmt.ui.widget.util.FontNames

/**
 * 文字气泡
 */
class BubbleTextView : View {

    private lateinit var textPaint: TextPaint
    private lateinit var bgPaint: Paint
    private lateinit var anglePath: Path
    private lateinit var anglePaint: Paint
    private var text: String? = null

    private var angleWidth: Int = 0
    private var angleHeight: Int = 0
    /**
     * Horizontal distance from the inner edge of the margin to the pointer's left corner.
     */
    private var arrowOffset: Int = 0
    private var padding: Int = 0
    /**
     * Empty space outside the box on each side, counted twice in the measured width.
     */
    private var margin: Int = 0
    private var cornerRadius: Int = 0
    private var textColor: Int = 0
    private var bgColor: Int = 0
    private var textSize: Int = 0

    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        textPaint = TextPaint()
        textPaint.isAntiAlias = true

        bgPaint = Paint()
        anglePath = Path()
        bgPaint.isAntiAlias = true
        anglePaint = Paint()
        anglePaint.isAntiAlias = true

        // The typeface is set only when the font manager returns one; otherwise the paint keeps
        // its default typeface.
        val typeface = FontManager.getInstance().getTypeface(FontNames.TEXT)
        if (typeface != null) {
            try {
                // Any exception thrown while setting the typeface is swallowed and the default
                // typeface stays.
                textPaint.typeface = typeface
            } catch (e: Exception) {
            }
        }
    }

    public override fun onDraw(canvas: Canvas) {
        if (TextUtils.isEmpty(text)) {
            return
        }

        // Not null here, because the empty check above returns when text is null.
        val text = text!!
        // text bounds
        val textWidth = textPaint.measureText(text).toInt()
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Height of the box alone, without the pointer; for example text bounds 30 and padding 8
        // give 46.
        val viewHeight = textBounds.height() + padding * 2

        // draw bg
        canvas.drawRoundRect(
            RectF(
                margin.toFloat(), 0f,
                (margin + (textWidth + padding * 2)).toFloat(), viewHeight.toFloat()
            ), margin.toFloat(), margin.toFloat(),
            bgPaint
        )

        // draw angle
        anglePath.reset()
        // The triangle runs from the right corner on the box's bottom edge down to a centered tip
        // and back to the left corner, and the fill closes it; arrowOffset 20, angleWidth 16 and
        // margin 4 give corners at x 40 and 24 and the tip at x 32.
        anglePath.moveTo((arrowOffset + angleWidth + margin).toFloat(), viewHeight.toFloat())
        anglePath.lineTo(
            (arrowOffset + angleWidth / 2 + margin).toFloat(),
            (viewHeight + angleHeight).toFloat()
        )
        anglePath.lineTo((arrowOffset + margin).toFloat(), viewHeight.toFloat())
        // The pointer's corners are rounded by the CornerPathEffect that setAttribute puts on
        // anglePaint.
        canvas.drawPath(anglePath, anglePaint)

        // draw text
        canvas.drawText(
            text, 0, text.length,
            (padding + margin).toFloat(), (viewHeight - padding - 4).toFloat(),
            textPaint
        )
    }

    /**
     * Ignores the parent's measure specs and always reports the exact size needed by the current
     * text and attributes.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (TextUtils.isEmpty(text)) {
            setMeasuredDimension(0, 0)
            return
        }
        val text = text!!
        val textWidth = textPaint.measureText(text).toInt()
        val width = textWidth + padding * 2 + margin * 2
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // angleHeight is added because the pointer is drawn below the box, from viewHeight down to
        // viewHeight + angleHeight; for example 46 plus 10 gives 56.
        val height = textBounds.height() + padding * 2 + angleHeight
        setMeasuredDimension(width, height)
    }

    /**
     * Must be called before the bubble shows styled text, because every size field starts at 0 and
     * all three paints keep their default colors until this runs.
     */
    fun setAttribute(attribute: BubbleAttribute) {
        textColor = attribute.textColor
        bgColor = attribute.bgColor
        margin = attribute.margin
        padding = attribute.padding
        angleWidth = attribute.angleWidth
        angleHeight = attribute.angleHeight
        arrowOffset = attribute.arrowOffset
        textSize = attribute.textSize

        bgPaint.color = bgColor
        anglePaint.color = bgColor
        textPaint.color = textColor
        textPaint.textSize = textSize.toFloat()

        cornerRadius = attribute.cornerRadius
        anglePaint.pathEffect = CornerPathEffect(cornerRadius.toFloat())

        invalidate()
    }

    /**
     * Recolors only the box; the pointer keeps the color that setAttribute gave anglePaint.
     */
    fun setBgColor(color: Int) {
        bgPaint.color = color
        invalidate()
    }

    fun setText(text: String?) {
        this.text = text
        // Layout is requested because the measured size depends on the text.
        requestLayout()
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setTextSize(size: Int) {
        textPaint.textSize = size.toFloat()
        invalidate()
    }

    /**
     * Plain holder that setAttribute reads once; changes made to it later take effect only when it
     * is passed in again.
     */
    class BubbleAttribute {
        var textColor: Int = 0
        var bgColor: Int = 0
        var margin: Int = 0
        var padding: Int = 0
        var angleWidth: Int = 0
        var angleHeight: Int = 0
        var arrowOffset: Int = 0
        var cornerRadius: Int = 0
        var textSize: Int = 0
    }
}
