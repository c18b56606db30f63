package com.ss.android.ugc.util

import android.content.res.Resources

/** The screen's density, and dp turned to pixels with it. */
object DisplayUtils {
    @JvmStatic
    fun getDensity(): Float = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * getDensity() + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * getDensity() + 0.5f).toInt()
}
