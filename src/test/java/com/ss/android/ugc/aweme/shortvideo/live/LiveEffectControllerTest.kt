package com.ss.android.ugc.aweme.shortvideo.live

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The live effect fetch of a category: an effect already on the device is chosen (source 1) and a
 * success posted; a panel with no effects posts an error.
 */
@RunWith(RobolectricTestRunner::class)
class LiveEffectControllerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun categoryFetchChoosesTheEffectOnTheDevice() {
        val remote = Effect().apply { effectId = "remote" }
        val local = Effect().apply { effectId = "local"; unzipPath = folder.newFolder().path }
        val platform = EffectPlatform()
        val controller = LiveEffectController(platform)
        val result = MutableLiveData<Any>()

        controller.fetchEffectForCategory("hot", result)
        assertEquals(MvpResult.ResultState.ERROR, (result.value as MvpResult<*>).state)

        platform.addLocalEffects(LiveEffectController.LIVE_PANEL, listOf(remote, local))
        controller.fetchEffectForCategory("hot", result)
        val success = result.value as MvpResult<*>
        assertEquals(MvpResult.ResultState.SUCCESS, success.state)
        assertEquals(Pair(true, 1), success.data)
        assertSame(local, controller.selectedEffect)
        assertEquals(1, controller.sourceType)
    }
}
