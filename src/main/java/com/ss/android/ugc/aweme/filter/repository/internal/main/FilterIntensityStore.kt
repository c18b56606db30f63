/*
 * Persists one int progress per filter under the key "tag-id", so stores created with different
 * tags keep separate values; create backs it with the Keva store.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.getCachedInternalDefaultIntensity
import com.ss.android.ugc.aweme.filter.intensity2Progress
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensityStorage
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider

/**
 * 存强度
 */
class FilterIntensityStore private constructor(private val tag: String,
                                               private val store: KeyValueStore) :
        FilterIntensityStorage {
    companion object {
        @JvmStatic
        fun create(tag: String) =
                FilterIntensityStore(tag, KevaKeyValueStore())
    }

    override fun getIntensity(filterBean: Filter, getter: FilterValueProvider): Int {
        val intensity = store.getInt2("$tag-${filterBean.id}", -1)
        // -1 counts as unset and falls back to the cached default intensity converted to progress,
        // so a stored -1 reads the same as nothing stored.
        return if (intensity == -1) {
            filterBean.intensity2Progress(filterBean.getCachedInternalDefaultIntensity(getter), getter)
        } else intensity
    }

    override fun setIntensity(filterBean: Filter, intensity: Int) {
        store.putInt("$tag-${filterBean.id}", intensity)
    }
}
