package com.ss.android.ugc.aweme.filter.repository.api

import com.ss.android.ugc.aweme.filter.Filter

/**
 * Keeps the intensity the user chose for each filter, as a seek-bar progress 0..100. A filter
 * with nothing stored reads back its default progress.
 */
interface FilterIntensityStorage {
    fun getIntensity(filterBean: Filter, getter: FilterValueProvider): Int

    fun setIntensity(filterBean: Filter, intensity: Int)
}
