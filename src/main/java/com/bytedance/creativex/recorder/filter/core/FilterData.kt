/*
 * Filter with a required non-null intensity and the source it came from.
 */
package com.bytedance.creativex.recorder.filter.core

import com.ss.android.ugc.aweme.filter.Filter

data class FilterData(val filter: Filter, val intensity: Float, val source: FilterSourceData)
