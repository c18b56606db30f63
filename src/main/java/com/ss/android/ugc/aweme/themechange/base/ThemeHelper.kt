package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.ss.android.ugc.tools.view.style.BackgroundHelper

/**
 * The theme's view styling: a view's background comes from its StyleView attributes; thumbs and
 * text are white over the dark camera and editor panels.
 */
object ThemeHelper {
    val thumbColor: Int = Color.WHITE

    /** Panel text colours: white, or black when [light]; half transparent while disabled. */
    @JvmStatic
    fun createTextColor(light: Boolean): ColorStateList {
        val color = if (light) Color.BLACK else Color.WHITE
        return ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(color and 0x80FFFFFF.toInt(), color)
        )
    }

    @JvmStatic
    fun createBackground(context: Context, attrs: AttributeSet?): Drawable? =
        BackgroundHelper.createBackground(context, attrs, false)
}
