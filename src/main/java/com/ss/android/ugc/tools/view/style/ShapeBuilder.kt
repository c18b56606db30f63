package com.ss.android.ugc.tools.view.style

import android.graphics.drawable.GradientDrawable

/**
 * Builds a plain shape drawable (fill, stroke, oval or rectangle with its corners) step by step.
 */
class ShapeBuilder private constructor() {
    private var fillColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0
    private var shapeType = GradientDrawable.RECTANGLE
    private var cornerRadius = 0f
    private var cornerRadii: FloatArray? = null

    fun fillColor(color: Int) = apply { fillColor = color }

    fun stroke(color: Int, width: Int) = apply {
        strokeColor = color
        strokeWidth = width
    }

    fun shapeType(type: Int) = apply { shapeType = type }

    fun cornerRadius(radius: Float) = apply {
        cornerRadius = radius
        cornerRadii = null
    }

    /** (x, y) radius pairs for the top-left, top-right, bottom-right and bottom-left corners. */
    fun cornerRadii(radii: FloatArray) = apply { cornerRadii = radii }

    fun build(): GradientDrawable = GradientDrawable().apply {
        shape = shapeType
        setColor(fillColor)
        if (strokeWidth > 0) {
            setStroke(strokeWidth, strokeColor)
        }
        val radii = cornerRadii
        if (radii != null) {
            cornerRadii = radii
        } else {
            cornerRadius = this@ShapeBuilder.cornerRadius
        }
    }

    object Factory {
        @JvmStatic
        fun create() = ShapeBuilder()
    }
}
