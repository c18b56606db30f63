package com.ss.android.ugc.aweme.filter.repository.internal.main

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.FilterIntensity
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensityStorage
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider

/**
 * Adapts stored intensity to progress values, converting through FilterIntensity with the same
 * getter both ways.
 */
fun FilterIntensityStorage.asIntensitySource(getter: FilterValueProvider): FilterIntensitySource {
    return object : FilterIntensitySource {
        override fun getValueProvider(): FilterValueProvider = getter
        override fun getProgress(filterBean: Filter): Float {
            return FilterIntensity.intensity2Progress(filterBean,
                    getIntensity(filterBean, getter),
                    getter)
        }

        override fun setProgress(filterBean: Filter, progress: Float) =
                setIntensity(filterBean, FilterIntensity.progress2Intensity(filterBean, progress, getter))

        /**
         * The cached default is returned as progress here, while getIntensity converts that same
         * value with progress2Intensity when nothing is stored.
         */
        override fun getDefaultProgress(filterBean: Filter): Float =
                FilterIntensity.getCachedInternalDefaultIntensity(filterBean, getter)
    }
}
