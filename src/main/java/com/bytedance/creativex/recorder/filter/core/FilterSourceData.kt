/*
 * Named filter source bundling its repository, intensity source and logic store; the name
 * "build_in" makes isBuildIn true.
 */
package com.bytedance.creativex.recorder.filter.core

import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository

data class FilterSourceData(
    val name: String,
    val repository: FilterRepository,
    val intensitySource: FilterIntensitySource,
    val logicStore: FilterLogicStore,
)
