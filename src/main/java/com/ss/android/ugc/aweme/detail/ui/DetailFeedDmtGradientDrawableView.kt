/*
 * Draws a rounded box from one GradientDrawable: init reads fill, stroke and radius from styled
 * attributes, setDraw applies them and installs the drawable as background, and setCornerRadius
 * and setFillColor later change that same drawable in place.
 */
package com.ss.android.ugc.aweme.detail.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

class DetailFeedDmtGradientDrawableView private constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, 0) {
    constructor(context: Context?) : this(context, null)
    private constructor(context: Context?, attrs: AttributeSet?) : this(context, null, 0)
    private var background: GradientDrawable? = null
    private var backgroundColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0
    private var radius = 0
    private fun init(ctx: Context?, attrs: AttributeSet?) {
        // The getColor and getDimensionPixelSize calls below use positions in this array, not the
        // IDs; with a null context every value falls back to 0.
        val typedArray = ctx?.obtainStyledAttributes(attrs, intArrayOf(2130772525, 2130772532, 2130772533, 2130772534, 2130772536, 2130772537, 2130772538))
        backgroundColor = typedArray?.getColor(2, 0) ?: 0
        strokeColor = typedArray?.getColor(5, 0) ?: 0
        strokeWidth = typedArray?.getDimensionPixelSize(6, 0) ?: 0
        radius = typedArray?.getDimensionPixelSize(0, 0) ?: 0
        typedArray?.recycle()
        background = GradientDrawable()
        setDraw()
    }

    private fun setDraw() {
        // Zero means unset: a stroke needs both a positive width and a nonzero color, and a fill
        // of 0 keeps the drawable's default.
        if (strokeWidth > 0 && strokeColor != 0) {
            background?.setStroke(strokeWidth, strokeColor)
        }
        if (backgroundColor != 0) {
            background?.setColor(backgroundColor)
        }
        background?.cornerRadius = radius.toFloat()
        setBackground(background)
    }

    fun setCornerRadius(cornerRadius: Float) {
        background?.cornerRadius = cornerRadius
    }

    fun setFillColor(color: Int) {
        background?.setColor(color)
    }

    /**
     * This must follow the field declarations, because initializers run in order and would
     * otherwise reset background to null afterward.
     */
    init {
        init(context, attrs)
    }
}
