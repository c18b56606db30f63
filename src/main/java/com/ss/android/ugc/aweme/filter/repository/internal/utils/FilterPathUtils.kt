package com.ss.android.ugc.aweme.filter.repository.internal.utils

import java.io.File

/**
 * An unpacked filter directory holds a folder X with the filter image X.png (and thumbnail.jpg
 * beside it).
 */
object FilterPathUtils {
    /**
     * The folder X of the filter directory that holds X.png; the directory itself when there is
     * none.
     */
    @JvmStatic
    fun getBoxPath(filterDir: String): String {
        val box = File(filterDir).listFiles()?.firstOrNull {
            it.isDirectory && File(it, it.name + ".png").exists()
        }
        return box?.absolutePath ?: filterDir
    }

    /**
     * The filter image X.png of the folder X.
     */
    @JvmStatic
    fun getMvPath(boxPath: String): String {
        val box = File(boxPath)
        return File(box, box.name + ".png").absolutePath
    }
}
