package com.ss.android.ugc.aweme.filter.repository.internal

/**
 * The files of an unpacked filter: the folder the engine loads (box), the filter image inside it
 * and the thumbnail ("" when there is none).
 */
data class FilterPaths(val boxPath: String, val mvPath: String, val thumbnailPath: String)
