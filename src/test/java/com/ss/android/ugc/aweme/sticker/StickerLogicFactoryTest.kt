package com.ss.android.ugc.aweme.sticker

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The record sticker logic builds its presenter over the effect platform and loads a tab's stickers through it. */
@RunWith(RobolectricTestRunner::class)
class StickerLogicFactoryTest {
    @Test
    fun recordStickerLogicLoadsATabsStickersFromTheEffectPlatform() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sticker = Effect().apply { id = "s1"; effectId = "s1" }
        val platform = EffectPlatform().apply { addLocalEffects("hot", listOf(sticker)) }
        val container = ObjectContainerBuilder()
            .registerInstance(AppCompatActivity::class.java, null, activity)
            .registerInstance(EffectDataHost::class.java, null, platform)
            .build()

        val api = StickerLogicFactory.createRecordStickerLogic(container).provideApi() as StickerCoreApiComponent
        val repository = api.stickerPresenter().repository().stickerRepository()
        val result = repository.getCategoryEffects("hot").value!!

        assertEquals(MvpResult.ResultState.SUCCESS, result.state)
        assertEquals(listOf(sticker), result.data.effects)
        assertEquals(sticker, repository.getEffectMap()["s1"])
        assertEquals(listOf("hot"), repository.getCategoryNames().value)
    }
}
