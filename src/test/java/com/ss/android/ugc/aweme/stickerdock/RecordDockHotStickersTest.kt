package com.ss.android.ugc.aweme.stickerdock

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.StickerMusicFetchers
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenterImpl
import com.ss.android.ugc.aweme.sticker.repository.StickerRepositoryImpl
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The record dock's slots are the page's hot stickers, between "no sticker" and "more". */
@RunWith(RobolectricTestRunner::class)
class RecordDockHotStickersTest {
    @Test
    fun theDockShowsTheHotStickers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val platform = EffectPlatform().apply { addLocalEffects("hot", listOf(Effect().apply { id = "7"; effectId = "7" })) }
        val presenter = StickerPresenterImpl(stickerRepository = StickerRepositoryImpl(null, platform, StickerMusicFetchers, emptyList()))
        val dock = RecordDockBarWithStickerScene(ObjectContainerBuilder().build(), presenter, 5)
        dock.dispatchAttachActivity(activity)
        dock.dispatchState(Scene.State.RESUMED, root)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(null, "7", null), dock.stickerList.map { it.effect?.effectId })
    }
}
