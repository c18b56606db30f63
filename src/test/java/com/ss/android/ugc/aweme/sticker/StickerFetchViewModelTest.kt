package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The story screen's sticker source loads a sticker's package through the effect platform. */
@RunWith(RobolectricTestRunner::class)
class StickerFetchViewModelTest {
    private val events = mutableListOf<String>()
    private val callback = object : EffectCallback {
        override fun onStart(effect: Effect?) { events.add("start ${effect?.effectId}") }
        override fun onSuccess(effect: Effect?) { events.add("success ${effect?.effectId}") }
        override fun onProgress(effect: Effect?, progress: Int) {}
        override fun onFailure(effect: Effect?, error: EffectTaskError?) { events.add("fail ${error?.errorCode}") }
    }

    @Test
    fun anUnpackedStickerLoadsAndAMissingOneFails() {
        val source = StickerFetchViewModel().loadStickers(EffectPlatform()).value!!
        val unpacked = Effect().apply { effectId = "1"; unzipPath = createTempDir().path }

        source.download(StickerWrapper(unpacked), callback)
        source.download(StickerWrapper(Effect().apply { effectId = "2" }), callback)

        assertEquals(listOf("start 1", "success 1", "start 2", "fail ${EffectPlatform.ERROR_NO_NETWORK}"), events)
    }
}
