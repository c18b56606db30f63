/*
 * Runs EffectBeautyTask on a successful category page and checks where its effects end up. The
 * listener set on BeautyManager receives only effects whose extra JSON names a known resource
 * type, and it is told the state is loaded. ExperimentGate caches the effects whose extra parses,
 * and UlikeConfig storage keeps a download config that holds values from those extras. The first
 * effect also gets an unzip path ending in effect/skin.
 */
package com.ss.android.ugc.aweme.tools.beauty.service.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.beauty.ExperimentGate
import com.ss.android.ugc.aweme.beauty.UlikeConfig
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.tools.beauty.manager.BeautyManager
import com.ss.android.ugc.aweme.tools.beauty.manager.provider.BeautyEffectListener
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EffectBeautyTaskTest {
    /**
     * Each updateEffects call is stored as one list, so the number of calls is checked as well as
     * their contents.
     */
    private val updated = ArrayList<List<Effect>>()
    private val states = ArrayList<Boolean>()

    @After
    fun tearDown() {
        // BeautyManager.effectListener is static state, so it is cleared to keep it from reaching
        // other tests.
        BeautyManager.effectListener = null
    }

    private fun effect(id: String, extra: String?) = Effect().apply {
        this.id = id
        effectId = id
        this.extra = extra
    }

    /** A downloaded page: only effects of a known resource kind reach the panel; all are kept. */
    @Test
    fun pageOfBeautyEffectsReachesTheListenerAndIsStored() {
        BeautyManager.effectListener = object : BeautyEffectListener {
            override fun updateEffects(items: List<Effect>, hasMore: Boolean) { updated.add(items) }
            override fun setLoading(isLoading: Boolean) {}
            override fun updateState(loaded: Boolean) { states.add(loaded) }
            override fun fetchCategory(params: BeautyEffectListener.CategoryParams): LiveData<MvpResult<CategoryPageModel>> =
                MutableLiveData()
        }
        val page = CategoryPageModel().apply {
            categoryEffects = CategoryEffectModel().apply {
                // skin has resourceType 1 and gets through to the panel; other has type 9 and does
                // not; broken is not valid JSON.
                effects.add(effect("skin", """{"resourceType":"1","gender":1,"skinDefault":0.4}"""))
                effects.add(effect("other", """{"resourceType":"9"}"""))
                effects.add(effect("broken", "{not json"))
            }
        }

        EffectBeautyTask(EffectBeautyObserver(EffectBeautyLoader()), MvpResult.of(MvpResult.ResultState.SUCCESS, page)).call()

        // There is exactly one update, and it carries only skin.
        assertEquals(listOf(listOf("skin")), updated.map { list -> list.map { it.effectId } })
        assertEquals(listOf(true), states)
        // broken is missing from the cache, so an effect whose extra cannot be parsed is not kept,
        // while other is kept despite its type.
        assertEquals(listOf("skin", "other"), ExperimentGate.cachedBeautyData!!.map { it.effectId })
        // The skinDefault value from skin's extra is saved in the stored config string.
        assertTrue(UlikeConfig.storage.getString("ulike_download_config", "")!!.contains("\"skinDefault\":0.4"))
        assertTrue(page.categoryEffects.effects[0].unzipPath.endsWith("effect/skin"))
    }
}
