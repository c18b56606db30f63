package com.ss.android.ugc.aweme.filter

import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterIndexHelper
import com.ss.android.ugc.aweme.filter.repository.internal.main.FilterIntensityStore
import com.ss.android.ugc.aweme.filter.repository.internal.main.asIntensitySource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The intensity a user picks for a filter is kept as a seek-bar progress and turned back into the
 * engine's intensity through the filter's default intensity.
 */
@RunWith(RobolectricTestRunner::class)
class FilterIntensityTest {
    private fun filter(id: Int, folder: String? = "/filters/$id") = Filter().apply {
        this.id = id
        filterFolder = folder
    }

    private fun defaults(value: Float) = object : FilterValueProvider {
        override fun getFilterValue(filterPath: String): Float = value
    }

    @Test
    fun storeGivesDefaultProgressUntilUserPicksOne() {
        val store = FilterIntensityStore.create("record")
        val getter = defaults(0.9f)
        val filter = filter(101)
        // nothing stored: the default intensity 0.9 sits at progress 80
        assertEquals(80, store.getIntensity(filter, getter))
        assertEquals(0.9f, filter.getStoreIntensity(store, getter), 1e-4f)

        store.setIntensity(filter, 90)
        assertEquals(90, store.getIntensity(filter, getter))
        assertEquals(0.95f, filter.getStoreIntensity(store, getter), 1e-4f)
        // another tag keeps its own value
        assertEquals(80, FilterIntensityStore.create("edit").getIntensity(filter, getter))
    }

    @Test
    fun intensitySourceStoresTheUsersIntensity() {
        val getter = defaults(0.9f)
        val store = FilterIntensityStore.create("source")
        val source = store.asIntensitySource(getter)
        val filter = filter(111)
        assertEquals(0.9f, source.intensityOf(filter), 1e-4f)
        assertEquals(0.9f, source.getDefaultProgress(filter), 0f)
        source.setProgress(filter, 0.95f)
        assertEquals(90, store.getIntensity(filter, getter))
        assertEquals(0.95f, source.intensityOf(filter), 1e-4f)
        // the filter panel's seek bar: the user's position and the default dot
        assertEquals(90, FilterIndexHelper.progressOf(source, filter))
        assertEquals(80, FilterIndexHelper.defaultProgressOf(source, filter))
    }

    @Test
    fun progressCurveFollowsDefaultIntensity() {
        // default 1: progress is a plain percentage
        val full = filter(201)
        assertEquals(0.5f, full.progress2Intensity(50, defaults(1f)), 1e-4f)
        assertEquals(50, full.intensity2Progress(0.5f, defaults(1f)))
        // default up to 0.8: linear, the default at 80
        val low = filter(202)
        assertEquals(0.75f, low.progress2Intensity(100, defaults(0.6f)), 1e-4f)
        assertEquals(80, low.intensity2Progress(0.6f, defaults(0.6f)))
        assertEquals(100, low.intensity2Progress(2f, defaults(0.6f)))
        // default over 0.8: two slopes meeting at progress 80
        val high = filter(203)
        assertEquals(0.45f, high.progress2Intensity(40, defaults(0.9f)), 1e-4f)
        assertEquals(1f, high.progress2Intensity(100, defaults(0.9f)), 1e-4f)
        assertEquals(90, high.intensity2Progress(0.95f, defaults(0.9f)))
    }

    @Test
    fun defaultIntensityIsCachedAndFallsBack() {
        val zero = filter(301)
        // a zero default maps every intensity to progress 0 rather than failing
        assertEquals(0, zero.intensity2Progress(0f, defaults(0f)))
        // the first default read for an id is kept
        assertEquals(0f, zero.getCachedInternalDefaultIntensity(defaults(1f)), 0f)
        // a filter without a folder uses 0.8
        val noFolder = filter(302, null)
        assertEquals(-1f, noFolder.getInternalDefaultIntensity(), 0f)
        assertEquals(0.8f, noFolder.getSafeInternalDefaultIntensity(defaults(1f)), 0f)
        assertEquals(0.8f, noFolder.getInternalDefaultIntensity(), 0f)
    }
}
