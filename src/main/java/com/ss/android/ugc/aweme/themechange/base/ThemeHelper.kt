package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.ss.android.ugc.tools.view.style.BackgroundHelper

/**
 * The theme's view styling: a view's background comes from its StyleView attributes.
 */
object ThemeHelper {
    @JvmStatic
    fun createBackground(context: Context, attrs: AttributeSet?): Drawable? =
        BackgroundHelper.createBackground(context, attrs, false)
}
