/*
 * Gets the sticker source from StickerFetchViewModel.loadStickers, backed by an EffectPlatform
 * over a temporary directory, and downloads two stickers through it while recording the callback
 * events. The EffectServer rule serves the effects registered with add. LocalServer.waitFor holds
 * the test until the downloads have reported. Effect "1" was never added to the server, so its
 * download fails with EffectPlatform.ERROR_RESPONSE.
 */
package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The story screen's sticker source loads a sticker's package through the effect platform. */
@RunWith(RobolectricTestRunner::class)
class StickerFetchViewModelTest {
    /**
     * Progress events are not recorded, so each download adds exactly two events: a start and an
     * outcome.
     */
    private val events = mutableListOf<String>()
    private val callback = object : EffectCallback {
        override fun onStart(effect: Effect?) { events.add("start ${effect?.effectId}") }
        override fun onSuccess(effect: Effect?) { events.add("success ${effect?.effectId}") }
        override fun onProgress(effect: Effect?, progress: Int) {}
        override fun onFailure(effect: Effect?, error: EffectTaskError?) { events.add("fail ${error?.errorCode}") }
    }

    @get:Rule
    val server = EffectServer()

    @Test
    fun aStickerWithAPackageLoadsAndOneWithoutFails() {
        val source = StickerFetchViewModel().loadStickers(EffectPlatform(createTempDir())).value!!

        source.download(StickerWrapper(Effect().apply { effectId = "1" }), callback)
        source.download(StickerWrapper(server.add("story", "hot", "2")), callback)
        // Four events means both downloads have reported their outcome.
        LocalServer.waitFor { events.size == 4 }

        assertEquals(listOf("start 1", "fail ${EffectPlatform.ERROR_RESPONSE}", "start 2", "success 2"), events)
    }
}
