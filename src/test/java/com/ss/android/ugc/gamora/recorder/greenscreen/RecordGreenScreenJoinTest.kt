package com.ss.android.ugc.gamora.recorder.greenscreen

import android.content.Intent
import android.os.Looper
import com.bytedance.als.ApiCenter
import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.greenscreen.GreenScreenViewModel
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The record registrar serves the green screen: in green-screen mode it hands on the intent's first sticker. */
@RunWith(RobolectricTestRunner::class)
class RecordGreenScreenJoinTest {
    @Test
    fun greenScreenModeTakesTheIntentsFirstSticker() {
        val sticker = Effect().apply { effectId = "gs-1" }
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java,
                Intent().putExtra("first_sticker", sticker)).setup().get()
        val api = ApiCenter.of(activity).get(GreenScreenApi::class.java)
        assertTrue(api is RecordGreenScreenComponent)

        activity.shortVideoContext.shootMode = 13
        assertEquals("gs-1", api.firstSticker?.effectId)
        assertEquals(13, activity.shortVideoContext.stickerSourceType)
    }

    @Test
    fun theGreenScreenStickerGoesDownThePagesStickerHandlers() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val seen = ArrayList<Effect>()
        activity.stickerView.addHandler(object : HandlerChain {
            override fun intercept(session: StickerHandleTask, chain: HandlerChain.Next) =
                chain.proceed(session).also { if (session is StickerSession) seen += session.sticker }
        })
        val sticker = Effect().apply { id = "gs"; effectId = "gs"; types = listOf("GreenScreen"); unzipPath = activity.cacheDir.path }

        JediViewModelProviders.of(activity)[GreenScreenViewModel::class.java].setState { copy(effect = Event(sticker)) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(sticker), seen)
        assertEquals(sticker, activity.stickerView.stickerPresenter().selectedEffect)
    }
}
