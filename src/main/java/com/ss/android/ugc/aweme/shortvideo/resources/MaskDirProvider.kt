package com.ss.android.ugc.aweme.shortvideo.resources

import com.ss.android.ugc.aweme.shortvideo.ShortVideoDirs
import com.ss.android.ugc.tools.utils.FileUtils
import java.io.File

object MaskDirProvider : () -> String {
    override fun invoke(): String {
        // Resolved from rootDir on every call, ending in a separator so names can be appended.
        val dir = ShortVideoDirs.rootDir + "mask" + File.separatorChar
        FileUtils.ensureDir(dir, false)
        return dir
    }
}
