package com.ss.android.ugc.aweme.commerce.service.utils

import android.content.res.Resources

/**
 * The display the shop pages lay out for.
 */
object CommerceDisplay {
    @JvmField
    val screen = Screen()

    class Screen {
        /** The screen width in px. */
        fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
    }
}
