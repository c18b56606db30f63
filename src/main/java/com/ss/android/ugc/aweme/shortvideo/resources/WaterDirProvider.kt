/*
 * Builds the water directory path under ShortVideoDirs.rootDir, ending in a separator, and passes
 * it to FileUtils.ensureDir on every call before returning it.
 */
package com.ss.android.ugc.aweme.shortvideo.resources

import com.ss.android.ugc.aweme.shortvideo.ShortVideoDirs
import com.ss.android.ugc.tools.utils.FileUtils
import java.io.File

object WaterDirProvider : () -> String {
    override fun invoke(): String {
        val dir = ShortVideoDirs.rootDir + "water" + File.separatorChar
        FileUtils.ensureDir(dir, false)
        return dir
    }
}
