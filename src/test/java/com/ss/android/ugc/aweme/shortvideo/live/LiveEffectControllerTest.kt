/*
 * A Robolectric test calls LiveEffectController.fetchEffectForCategory against an EffectPlatform
 * rooted in a temporary folder and an EffectServer rule. Each fetch posts an MvpResult into the
 * given LiveData, and LocalServer.waitFor blocks until a value arrives. The first fetch, with no
 * effects on the server, posts ERROR. The second, with two effects of which only one has a folder
 * under the root, posts SUCCESS and selects that effect.
 */
package com.ss.android.ugc.aweme.shortvideo.live

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import org.junit.Assert.assertEquals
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

    @get:Rule
    val server = EffectServer()

    @Test
    fun categoryFetchChoosesTheEffectOnTheDevice() {
        val platform = EffectPlatform(folder.root)
        val controller = LiveEffectController(platform)
        val result = MutableLiveData<Any>()

        controller.fetchEffectForCategory("hot", result)
        LocalServer.waitFor { result.value != null }
        assertEquals(MvpResult.ResultState.ERROR, (result.value as MvpResult<*>).state)

        // "remote" is listed first, but only "local" gets a folder under the platform root, and
        // that folder is what makes it count as already on the device.
        server.add(LiveEffectController.LIVE_PANEL, "hot", "remote")
        server.add(LiveEffectController.LIVE_PANEL, "hot", "local")
        folder.newFolder("local")
        // The value is cleared so that the next waitFor waits for the second fetch instead of
        // returning the old error.
        result.value = null
        controller.fetchEffectForCategory("hot", result)
        LocalServer.waitFor { result.value != null }
        val success = result.value as MvpResult<*>
        assertEquals(MvpResult.ResultState.SUCCESS, success.state)
        // The success carries the pair (true, 1), and sourceType 1 marks that the chosen effect
        // came from the device.
        assertEquals(Pair(true, 1), success.data)
        assertEquals("local", controller.selectedEffect?.effectId)
        assertEquals(1, controller.sourceType)
    }
}
