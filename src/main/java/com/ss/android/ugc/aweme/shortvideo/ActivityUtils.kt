package com.ss.android.ugc.aweme.shortvideo

import android.app.Activity
import java.io.File

object ActivityUtils {
    /** The folder the activity's panels keep their images in (in its cache; made when missing). */
    @JvmStatic
    fun toDirectory(activity: Activity): String = File(activity.cacheDir, "images").apply { mkdirs() }.absolutePath
}
