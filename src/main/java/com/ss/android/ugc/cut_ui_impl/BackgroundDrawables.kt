package com.ss.android.ugc.cut_ui_impl

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Plain rounded-rectangle backgrounds for the cut screens' buttons and rows.
 */
object BackgroundDrawables {
    /**
     * A rectangle filled with [solidColor], with a [strokeWidth] px border of [strokeColor] and
     * corners of [radius] px.
     */
    @JvmStatic
    fun createBackground(strokeColor: Int, solidColor: Int, strokeWidth: Int, radius: Int): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(solidColor)
            setStroke(strokeWidth, strokeColor)
            cornerRadius = radius.toFloat()
        }
}
