package com.ss.android.ugc.transcode

import android.content.Context
import java.io.File

/** Readies the compressor: its output folder (the app cache's "compress") and work space. */
object CompressInit {
    @Volatile
    var outputDir: File? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        outputDir = File(context.applicationContext.cacheDir, "compress").apply { mkdirs() }
    }
}
