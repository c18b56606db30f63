package com.ss.android.ugc.tools.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Plain shape drawables for backgrounds, seek-bar tracks and thumbs.
 */
object ViewBackgroundUtils {
    /** A left-to-right gradient through [colors], as a button background. */
    @JvmStatic
    fun createBackground(colors: IntArray): Drawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

    /** A bar [size] px thick with round ends, filled with [solidColor] and a [strokeWidth] px border of [strokeColor]. */
    @JvmStatic
    fun createDrawable(solidColor: Int, strokeColor: Int, strokeWidth: Int, size: Int): Drawable =
        createSizedDrawable(solidColor, strokeColor, strokeWidth, -1, size)

    /** A [width] x [height] px shape with fully rounded corners (-1: no fixed width). */
    @JvmStatic
    fun createSizedDrawable(solidColor: Int, strokeColor: Int, strokeWidth: Int, width: Int, height: Int): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(solidColor)
            setStroke(strokeWidth, strokeColor)
            setSize(width, height)
            cornerRadius = (if (width > 0) minOf(width, height) else height) / 2f
        }
}
