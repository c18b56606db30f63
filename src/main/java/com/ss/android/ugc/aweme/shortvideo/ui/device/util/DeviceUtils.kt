package com.ss.android.ugc.aweme.shortvideo.ui.device.util

import android.content.Context
import android.content.res.Configuration

/** Device traits the engine set-up reads. */
object DeviceUtils {
    /** Whether the screen is of Android's large size class or bigger (a tablet). */
    @JvmStatic
    fun isLargeDevice(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
