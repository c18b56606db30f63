package com.ss.android.ugc.aweme.shortvideo.edit

import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import java.io.File

/** Where the compile probe writes its trial encode: one file in the app's cache, replaced each run. */
object CompileProbePaths {
    @JvmStatic
    fun outputPath(): String = File(AppContextHolder.getAppContext().cacheDir, "compile_probe.mp4").path
}
