/*
 * Unpacks filter zips and checks whether a filter's files are in place, taking every location from
 * the FilterFileLayout. downloadFilter unpacks only when hasFilterFiles fails, reading the zip
 * from the root directory into the filter directory. The observer set through setObserver hears
 * each unpack's outcome, and getFilterPaths derives its paths from the same directory
 * hasFilterFiles inspects.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

import android.text.TextUtils
import com.ss.android.ugc.aweme.filter.repository.api.FilterFileLayout
import com.ss.android.ugc.aweme.filter.repository.api.FilterMeta
import com.ss.android.ugc.aweme.filter.repository.internal.FilterDownloadListener
import com.ss.android.ugc.aweme.filter.repository.internal.FilterFileManager
import com.ss.android.ugc.aweme.filter.repository.internal.FilterPaths
import com.ss.android.ugc.aweme.filter.repository.internal.utils.FilterPathUtils
import com.ss.android.ugc.tools.utils.FileUtils
import com.ss.android.ugc.tools.utils.FileUtils2
import java.io.File
import java.io.IOException

internal class DefaultFilterFileManager(private val filterFileLayout: FilterFileLayout) : FilterFileManager {

    /**
     * Null until setObserver runs, and each later call replaces the earlier listener.
     */
    private var observer: FilterDownloadListener? = null

    override fun getZipFileName(id: Int) = filterFileLayout.getZipFileName(id)

    override fun setObserver(observer: FilterDownloadListener) {
        this.observer = observer
    }

    override fun isFilterDownloaded(filterMeta: FilterMeta): Boolean {
        return hasFilterFiles(filterMeta.id)
    }

    override fun getFilterRootDir(filterId: Int): String {
        return filterFileLayout.getRootDir(filterId)
    }

    override fun getFilterDirPath(id: Int): String = filterFileLayout.getFilterDir(id)

    /**
     * When hasFilterFiles already passes, no unpack happens and the observer is not called.
     */
    override fun downloadFilter(id: Int): Boolean {
        return hasFilterFiles(id) || doDownloadFilter(id)
    }

    private fun doDownloadFilter(id: Int): Boolean {
        val filterPath = getFilterDirPath(id)
        val filterDir = File(filterPath)
        val downloadPath = getFilterRootDir(id)
        val filterFile = File(downloadPath, getZipFileName(id))
        try {
            try {
                // Clears the filter directory first so files from an earlier unpack cannot mix
                // with the new ones.
                FileUtils.removeDir(filterPath, false)
                FileUtils.ensureDir(filterDir)
                // unpack the zip into the filter directory
                FileUtils2.unzip(filterFile, filterDir)
                observer?.onSuccess(id, filterFile)
                return true
            } catch (e: IOException) {
                // Only IOException is caught here; other exceptions propagate with no observer
                // call.
                observer?.onFailure(id, filterFile, e)
            }
        } finally {
            // Runs after success, failure and propagated exceptions alike, so the zip is gone
            // after any attempt.
            filterFile.delete()
        }
        return false
    }

    override fun getFilterPaths(id: Int): FilterPaths {
        val boxPath = FilterPathUtils.getBoxPath(getFilterDirPath(id))
        val mvPath = FilterPathUtils.getMvPath(boxPath)
        // The thumbnail name is appended straight onto the filter directory path.
        val thumbPath = getFilterDirPath(id) + "thumbnail.jpg"
        return FilterPaths(boxPath, mvPath, thumbPath)
    }

    /**
     * Passes only when the directory holds a thumbnail.jpg file and at least one subdirectory X
     * containing X.png, e.g. 12/thumbnail.jpg plus 12/Fresh/Fresh.png passes.
     */
    private fun hasFilterFiles(id: Int): Boolean {
        var hasThumb = false
        var hasFilter = false
        val filterDir = File(getFilterDirPath(id))
        if (!filterDir.exists() || !filterDir.isDirectory) {
            return false
        }
        val subFiles = filterDir.listFiles()
                ?: return false
        for (file in subFiles) {
            if (file.isDirectory) {
                val filterName = file.name
                val filterPath = file.absolutePath +
                        File.separator +
                        filterName +
                        ".png"
                if (File(filterPath).exists()) {
                    hasFilter = true
                }
            } else if (file.isFile) {
                if (!TextUtils.equals("config.json", file.name)) {
                    if (TextUtils.equals("thumbnail.jpg", file.name)) {
                        hasThumb = true
                    }
                }
            }
        }
        return hasThumb && hasFilter
    }
}
