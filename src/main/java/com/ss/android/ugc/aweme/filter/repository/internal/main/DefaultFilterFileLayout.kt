/*
 * Maps a filter id to locations under one root shared by all ids: the zip is named after the id
 * and unpacks into the id's own subdirectory, e.g. id 12 gives "12.zip" and
 * toDirPath(toDirPath(root) + "12").
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

import com.ss.android.ugc.aweme.filter.repository.api.FilterFileLayout
import com.ss.android.ugc.aweme.filter.repository.api.utils.FilterRootUtils

/**
 * @param filterRootDir 根目录，会在两个地方使用：
 *
 * 1. 内置滤镜会从 resource 解压到此；
 *
 * 2. net 滤镜会先 [getZipFileName]下载到此，然后解压到其子目录 [getFilterDir]，解压完成后删除 zip 文件。
 */
class DefaultFilterFileLayout(private val filterRootDir: String) : FilterFileLayout {
    override fun getZipFileName(filterId: Int): String = "$filterId.zip"
    override fun getRootDir(filterId: Int): String = filterRootDir
    override fun getFilterDir(filterId: Int): String =
            FilterRootUtils.toDirPath(FilterRootUtils.toDirPath(filterRootDir) + filterId.toString())
}
