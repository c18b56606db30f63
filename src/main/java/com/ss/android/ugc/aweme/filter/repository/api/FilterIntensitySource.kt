package com.ss.android.ugc.aweme.filter.repository.api

import com.ss.android.ugc.aweme.filter.Filter

/**
 * The intensity each filter is applied with (the engine's value, 0..1 and up), as the user left
 * it, and the filter's default.
 */
interface FilterIntensitySource {
    fun getValueProvider(): FilterValueProvider

    fun intensityOf(filterBean: Filter): Float

    fun setProgress(filterBean: Filter, progress: Float)

    fun getDefaultProgress(filterBean: Filter): Float
}
