/*
 * Builds a file path by adding a file name to a directory, and inserts File.separator only when
 * the directory has no trailing slash.
 */
package com.ss.android.ugc.aweme.greenscreen

import com.ss.android.ugc.aweme.port.`in`.AppServices
import java.io.File

object GreenScreenPaths {
    /**
     * On Android, "/drafts" plus "a.png" gives "/drafts/a.png", while a null name gives
     * "/drafts/null".
     */
    fun resolveDraftPath(fileName: String?, draftDir: String): String {
        return if (draftDir.endsWith("/")) "$draftDir$fileName" else "$draftDir${File.separator}$fileName"
    }
    /**
     * 返回绿幕图片目录下的文件路径
     */
    fun resolvePicturePath(fileName: String?): String {
        val res = AppServices.getInstance().getEnvironment().getFileProvider().getDirectory("green_screen_picture")
        return if (res.endsWith("/")) "$res$fileName" else "$res${File.separator}$fileName"
    }
}
