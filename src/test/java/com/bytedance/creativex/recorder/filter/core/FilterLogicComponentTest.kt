/*
 * Robolectric tests drive the record activity's filter component through ApiCenter, using a
 * hand-built filter source of three filters. They read the outcome from the camera view's left and
 * right filter paths, its intensity and its position, and from the filter name indicator on the
 * record page. Each test selects a source first, then applies, swipes or switches filters. Swipe
 * settling is checked only after the main looper has idled long enough for it to finish.
 */
package com.bytedance.creativex.recorder.filter.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.ApiCenter
import com.bytedance.creativex.filter.view.widget.CompositeFilterIndicator
import com.bytedance.creativex.recorder.filter.swipe.SwipeView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.api.FilterDataSource
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The record screen's filters: a pick shows on the camera and its name on the page, a swipe previews and settles on a neighbour. */
@RunWith(RobolectricTestRunner::class)
class FilterLogicComponentTest {
    /**
     * Filter n gets id n, path /filters/n and name Fn, so filters[0] has id 1, path /filters/1 and
     * name F1.
     */
    private val filters = (1..3).map { n -> Filter().apply { id = n; filterFilePath = "/filters/$n"; name = "F$n" } }

    /**
     * Each call makes a new source with its own FilterLogicStore. Its repository fetches nothing:
     * it serves the fixed three filters and leaves the category list without a value.
     */
    private fun source(name: String) = FilterSourceData(name, object : FilterRepository {
        override val filterSource = object : FilterDataSource {
            override val categoryFilters: LiveData<List<Pair<EffectCategoryResponse, List<Filter>>>> = MutableLiveData()
            override val availableFilters: LiveData<List<Filter>> = MutableLiveData(filters)
        }
        override fun fetchFilters(force: Boolean) {}
        override fun getFilterList(): List<Filter> = filters
        override fun getCategoryModel() = com.ss.android.ugc.aweme.filter.repository.internal.FilterCategoryModel(emptyList())
    }, object : FilterIntensitySource {
        // Any call to the value provider throws, so a test that reaches it fails; intensity comes
        // from intensityOf instead.
        override fun getValueProvider(): FilterValueProvider = throw UnsupportedOperationException()
        // Intensity is a tenth of the filter id, so filter 1 yields 0.1 and filter 3 yields 0.3.
        override fun intensityOf(filterBean: Filter) = filterBean.id / 10f
        override fun setProgress(filterBean: Filter, progress: Float) {}
        override fun getDefaultProgress(filterBean: Filter) = 0f
    }, FilterLogicStore())

    @Test
    fun launcherSwipeMovesToTheNextFilter() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val filterApi = ApiCenter.of(activity).get(FilterApiComponent::class.java)
        val camera = ApiCenter.of(activity).get(CameraComponent::class.java).cameraView
        filterApi.selectFilterSource(source("build_in"))
        // Picking filter 1 puts /filters/1 on the camera's left side at intensity 1 / 10 = 0.1.
        filterApi.selectFilter(filters[0], 0)
        assertEquals("/filters/1", camera.leftFilter)
        assertEquals(0.1f, camera.leftIntensity)

        // Half way right: the current filter on the left, the next one coming in on the right.
        val swipe = ApiCenter.of(activity).get(SwipeView::class.java)
        // At fraction 0.5 the camera shows both filters at once, and its position follows the
        // fraction exactly.
        swipe.updateFraction(0.5f)
        assertEquals("/filters/1", camera.leftFilter)
        assertEquals("/filters/2", camera.rightFilter)
        assertEquals(0.5f, camera.filterPosition)

        // A fling the other way settles on the next filter.
        swipe.updateFractionAndVelocity(-3000f, 0.5f)
        // Idling one second of main-looper time lets the fling's settle run to its end. After
        // that, filter 2 is current, it sits on the left, and the position reaches 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(filters[1], filterApi.currentFilter.value)
        assertEquals("/filters/2", camera.leftFilter)
        assertEquals(1f, camera.filterPosition)
    }

    @Test
    fun filterSwitchShowsItsNameOnTheRecordPage() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val filterApi = ApiCenter.of(activity).get(FilterApiComponent::class.java)
        filterApi.selectFilterSource(source("build_in"))
        // Applying filter 2 with these flags is expected to bring up the name indicator showing
        // F2.
        filterApi.applyFilter(filters[1], null, false, false, true)
        val panel = activity.findViewById<ViewGroup>(R.id.record_panel_container)
        // single() fails the test unless exactly one CompositeFilterIndicator is a direct child of
        // the record panel container.
        val indicator = (0 until panel.childCount).map { panel.getChildAt(it) }.filterIsInstance<CompositeFilterIndicator>().single()
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals("F2", (indicator.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun disabledSourceOrFiltersOffShowNoFilter() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val filterApi = ApiCenter.of(activity).get(FilterApiComponent::class.java)
        val camera = ApiCenter.of(activity).get(CameraComponent::class.java).cameraView
        filterApi.selectFilterSource(source("build_in"))
        filterApi.applyFilter(filters[2], null, false, false)
        // Turning the source off takes the filter off the camera, and turning it back on restores
        // filter 3 without reapplying it.
        filterApi.setSourceEnabled(false)
        assertNull(camera.leftFilter)
        filterApi.setSourceEnabled(true)
        assertEquals("/filters/3", camera.leftFilter)
        // Switching filters off clears the camera as well, separately from the source switch.
        filterApi.setFilterEnabled(false)
        assertNull(camera.leftFilter)
        // Another source starts with no filter.
        filterApi.setFilterEnabled(true)
        // Switching to a new source leaves no current filter and nothing on the camera, even with
        // filters switched back on.
        filterApi.selectFilterSource(source("other"))
        assertNull(filterApi.currentFilter.value)
        assertNull(camera.leftFilter)
    }
}
