package com.ss.android.ugc.aweme.utils

import android.app.Activity
import android.content.res.Resources

/** The status bar: its height and its colour. */
object StatusBarUtils {
    /** The system's status bar height in pixels (0 where the system gives none). */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        activity?.window?.statusBarColor = color
    }
}
