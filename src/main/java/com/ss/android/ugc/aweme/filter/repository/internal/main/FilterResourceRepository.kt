/*
 * Serves the built-in filters packaged as app resources. getFilterList unpacks the raw zip
 * resources whenever the stored resources version differs from this one, then builds one
 * FilterMeta per resource table entry with negative ids. isBuiltin and getFilterPaths rely on
 * those ids to recognise built-ins and find their unpacked files under the root directory.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

import android.content.Context
import android.net.Uri
import com.google.common.base.Supplier
import com.ss.android.ugc.aweme.filter.repository.api.FilterMeta
import com.ss.android.ugc.aweme.filter.repository.api.utils.FilterRootUtils
import com.ss.android.ugc.aweme.filter.repository.internal.FilterPaths
import com.ss.android.ugc.aweme.filter.repository.internal.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.utils.FilterPathUtils
import com.ss.android.ugc.tools.utils.ZipUtils

class FilterResourceRepository(
        private val context: Context,
        private val filterRootDir: String,
        private val resourcesVersion: Int,
        private val filterRawAndUnzipPath: List<Pair<IntArray, String>>,
        resourceTableProvider: Supplier<FilterResourceTable>,
        private val preferences: FilterPreferences) : FilterRepository {
    /**
     * Built on first access, so the supplier runs once and only when a list or paths are
     * requested.
     */
    private val resourceTable by lazy(resourceTableProvider::get)

    override fun getFilterList(): MutableList<FilterMeta> {
        if (resourcesVersion != preferences.resourcesVersion) {
            filterRawAndUnzipPath.forEach { (rawResIds, unzipPath) ->
                ZipUtils.unzipRawResources(context, rawResIds, unzipPath)
            }
            // Recorded only after every unpack returns, so an unpack that throws leaves the old
            // version and the next call retries.
            preferences.resourcesVersion = resourcesVersion
        }
        val names = resourceTable.nameArray
        val enNames = resourceTable.enNameArray
        // Sized by nameArray, so enNameArray and thumbResArray must be at least as long; only
        // index 0 gets the list ["normal"].
        return MutableList(names.size) { idx ->
            val resourceId = resourceTable.thumbResArray[idx]
            val enName = enNames[idx]
            FilterMeta(
                    -1 - idx,
                    "",
                    names[idx],
                    enName,
                    null,
                    if (idx == 0) mutableListOf("normal") else emptyList(),
                    null,
                    Uri.parse("res://${context.packageName}/${resourceId}"),
                    "")
        }
    }

    override fun isBuiltin(filterMeta: FilterMeta): Boolean = filterMeta.id < 0

    override fun resetResourcesVersion() {
        // 强行下次再解压
        preferences.resourcesVersion = -1
    }

    override fun getFilterPaths(filterId: Int): FilterPaths {
        // built-in ids run -1, -2, ... for table indices 0, 1, ...
        val index = -1 - filterId
        // Only ids below zero give valid indices here, and built-ins get an empty thumbnail path.
        val filterDir = FilterRootUtils.toDirPath(filterRootDir) +
                resourceTable.relativeFilePathArray[index]
        val boxPath = FilterPathUtils.getBoxPath(filterDir)
        val mvPath = FilterPathUtils.getMvPath(boxPath)
        return FilterPaths(boxPath, mvPath, "")
    }

}
