package com.ss.android.ugc.gamora.recorder.greenscreen

import android.content.Intent
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
