/*
 * Joins MvTemplateCleaner's resize_bitmap_tmp directory and a file name built from the suffix into
 * one temporary path.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.bitmap

import java.io.File

/**
 * Tmp 文件路径构建器
 */
object TempPathBuilder {

    @JvmStatic
    fun buildResizeTmpPath(suffix: String): String {
        return "${MvTemplateCleaner.getDirPath("resize_bitmap_tmp")}${File.separator}${MvTemplateCleaner.buildFileName(
            suffix
        )}"
    }
}
