package com.ss.android.ugc.aweme.tools.mvtemplate.bitmap

import com.ss.android.ugc.aweme.port.`in`.AppServices
import java.io.File
import java.util.UUID

/**
 * The MV template's working files: a directory for each kind under the app's cache, and fresh
 * file names in them.
 */
object MvTemplateCleaner {

    /** The directory for working files of kind [name], made if missing. */
    @JvmStatic
    fun getDirPath(name: String): String {
        val dir = File(AppServices.getApplication().cacheDir, "mvtheme" + File.separator + name)
        dir.mkdirs()
        return dir.absolutePath
    }

    /** A file name no earlier call gave, ending in [suffix]. */
    @JvmStatic
    fun buildFileName(suffix: String): String =
        "${System.currentTimeMillis()}_${UUID.randomUUID().toString().substring(0, 8)}$suffix"
}
