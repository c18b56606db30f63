package com.ss.android.ugc.aweme.tools

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils

/** Screen shapes the tools lay out for. */
object ScreenUtils {
    /** Whether the screen is taller than 16:9 (a full-screen display), so pages need no margin to fill it. */
    @JvmStatic
    fun isFullScreen(context: Context): Boolean {
        val width = DisplayUtils.getScreenWidth(context)
        val height = DisplayUtils.getScreenHeight(context)
        return width > 0 && height * 9f / width > 16f + 0.01f
    }
}
