/*
 * A filter to apply, with its source, file path and nullable intensity; isBuildIn follows the
 * source.
 */
package com.bytedance.creativex.recorder.filter.core

import com.ss.android.ugc.aweme.filter.Filter

data class FilterApplyData(
        val filter: Filter,
        val source: FilterSourceData,
        val filePath: String,
        val intensity: Float?
)
