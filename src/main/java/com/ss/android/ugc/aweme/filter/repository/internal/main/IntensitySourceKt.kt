package com.ss.android.ugc.aweme.filter.repository.internal.main

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.getCachedInternalDefaultIntensity
import com.ss.android.ugc.aweme.filter.intensity2Progress
import com.ss.android.ugc.aweme.filter.progress2Intensity
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensityStorage
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider

/**
 * Adapts the stored progress to intensities, converting through FilterIntensity with the same
 * getter both ways.
 */
fun FilterIntensityStorage.asIntensitySource(getter: FilterValueProvider): FilterIntensitySource {
    return object : FilterIntensitySource {
        override fun getValueProvider(): FilterValueProvider = getter
        override fun intensityOf(filterBean: Filter): Float {
            return filterBean.progress2Intensity(getIntensity(filterBean, getter), getter)
        }

        override fun setProgress(filterBean: Filter, progress: Float) =
                setIntensity(filterBean, filterBean.intensity2Progress(progress, getter))

        /**
         * The cached default intensity, which getIntensity turns into the default progress when
         * nothing is stored.
         */
        override fun getDefaultProgress(filterBean: Filter): Float =
                filterBean.getCachedInternalDefaultIntensity(getter)
    }
}
