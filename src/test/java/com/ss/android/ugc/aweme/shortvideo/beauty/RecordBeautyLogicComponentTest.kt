/*
 * Builds a record activity under Robolectric and takes its beauty component and camera view from
 * the activity's ApiCenter. The first test sends face lists to the camera and reads the
 * detected-face flag and the applied beauty set. The second registers a built-in filter source
 * with two filters and selects each in turn. It then reads the camera's beauty level and the
 * beauty component's recorded sequences.
 */
package com.ss.android.ugc.aweme.shortvideo.beauty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.ApiCenter
import com.bytedance.creativex.recorder.filter.core.FilterApiComponent
import com.bytedance.creativex.recorder.filter.core.FilterLogicStore
import com.bytedance.creativex.recorder.filter.core.FilterSourceData
import com.ss.android.ugc.asve.sandbox.face.FaceInfo
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.api.FilterDataSource
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider
import com.ss.android.ugc.aweme.filter.repository.internal.FilterCategoryModel
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.tools.beauty.BeautySequence
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The record page's beauty: the face on the camera picks the beauty set, the built-in filter its level. */
@RunWith(RobolectricTestRunner::class)
class RecordBeautyLogicComponentTest {
    /**
     * These fields are built when the class is instantiated, and JUnit does that once per test, so
     * each test starts with a fresh activity.
     */
    private val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
    private val beauty = ApiCenter.of(activity).get(RecordBeautyLogicComponent::class.java)
    private val camera = ApiCenter.of(activity).get(CameraComponent::class.java).cameraView

    @Test
    fun detectedFaceTellsTheBeautySetAndFaceState() {
        assertEquals("beauty_default", beauty.beautyManager.appliedKey)
        // The list holds a null entry, a female face at 0.9 and a male face at 0.6. With these
        // faces the female set is applied and a face counts as detected.
        camera.dispatchFaces(arrayOf(null, FaceInfo(0.9f, FaceInfo.GENDER_FEMALE), FaceInfo(0.6f, FaceInfo.GENDER_MALE)))
        assertTrue(beauty.isFaceDetected)
        assertEquals("beauty_female", beauty.beautyManager.appliedKey)
        // A face under the threshold is none, and its unknown gender keeps the set.
        camera.dispatchFaces(arrayOf(FaceInfo(0.3f)))
        assertFalse(beauty.isFaceDetected)
        assertEquals("beauty_female", beauty.beautyManager.appliedKey)
    }

    @Test
    fun firstBuiltInFilterBringsTheBeautyLevel() {
        // The two filters get ids 1 and 2 and their own file paths.
        val filters = (1..2).map { n -> Filter().apply { id = n; filterFilePath = "/filters/$n" } }
        val filterApi = ApiCenter.of(activity).get(FilterApiComponent::class.java)
        // The repository serves exactly these two filters and has no categories. The intensity
        // source reports 0.5 for every filter, and its value provider throws, so any call to it
        // fails the test.
        filterApi.selectFilterSource(FilterSourceData("build_in", object : FilterRepository {
            override val filterSource = object : FilterDataSource {
                // The category list is an empty LiveData that never gets a value.
                override val categoryFilters: LiveData<List<Pair<EffectCategoryResponse, List<Filter>>>> = MutableLiveData()
                override val availableFilters: LiveData<List<Filter>> = MutableLiveData(filters)
            }
            override fun fetchFilters(force: Boolean) {}
            override fun getFilterList(): List<Filter> = filters
            override fun getCategoryModel() = FilterCategoryModel(emptyList())
        }, object : FilterIntensitySource {
            override fun getValueProvider(): FilterValueProvider = throw UnsupportedOperationException()
            override fun intensityOf(filterBean: Filter) = 0.5f
            override fun setProgress(filterBean: Filter, progress: Float) {}
            override fun getDefaultProgress(filterBean: Filter) = 0f
        }, FilterLogicStore()))
        filterApi.selectFilter(filters[0], 0)
        // Selecting the first built-in filter at index 0 sets the camera's beauty level to 0.35.
        assertEquals(0.35f, camera.beautyLevel)
        filterApi.selectFilter(filters[1], 1)
        // Selecting the second filter sets the beauty level to 0.
        assertEquals(0f, camera.beautyLevel)
        // Each pick puts the filter in the beauty order once.
        assertEquals(listOf(BeautySequence("EFFECT_ID_TYPE_FILTER", 2)), beauty.sequences)
    }
}
