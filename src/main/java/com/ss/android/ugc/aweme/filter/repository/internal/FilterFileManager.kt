package com.ss.android.ugc.aweme.filter.repository.internal

import com.ss.android.ugc.aweme.filter.repository.api.FilterMeta

/**
 * Unpacks downloaded filter zips and tells where each filter's files are.
 */
interface FilterFileManager {
    fun getZipFileName(id: Int): String

    fun setObserver(observer: FilterDownloadListener)

    fun isFilterDownloaded(filterMeta: FilterMeta): Boolean

    fun getFilterRootDir(filterId: Int): String

    fun getFilterDirPath(id: Int): String

    fun downloadFilter(id: Int): Boolean

    fun getFilterPaths(id: Int): FilterPaths
}
