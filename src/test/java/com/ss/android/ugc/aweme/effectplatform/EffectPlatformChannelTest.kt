package com.ss.android.ugc.aweme.effectplatform

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** A channel (the lyric styles, say) lists the effects installed for it; a destroyed platform fails. */
class EffectPlatformChannelTest {
    private val platform = EffectPlatform()
    private val results = mutableListOf<Any>()
    private val listener = object : EffectChannelListener<EffectChannelResponse> {
        override fun onSuccess(response: EffectChannelResponse) {
            results.add(response)
        }

        override fun onFail(error: EffectTaskError) {
            results.add(error)
        }
    }

    @Test
    fun fetchAndLoadGiveTheChannelsInstalledEffects() {
        platform.addLocalEffects("lyricstyle", listOf(Effect().apply { effectId = "1" }))

        platform.fetchEffectChannel("lyricstyle", true, listener)
        platform.loadEffectChannel("lyricstylefont", listener)

        assertEquals(listOf("1"), (results[0] as EffectChannelResponse).allCategoryEffects.map { it.effectId })
        assertEquals(0, (results[1] as EffectChannelResponse).allCategoryEffects.size)
    }

    @Test
    fun aDestroyedPlatformFails() {
        platform.destroy()
        platform.fetchEffectChannel("lyricstyle", false, listener)

        assertEquals(EffectPlatform.ERROR_DESTROYED, (results.single() as EffectTaskError).errorCode)
    }
}
