package com.ss.android.ugc.aweme.stickerdock

import android.os.Looper
import com.bytedance.als.ApiCenter
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * With the sticker dock on, a sticker picked on the launcher's dock is applied by the page's sticker
 * core, and the dock's "more" item opens the page's sticker panel.
 */
@RunWith(RobolectricTestRunner::class)
class RecordStickerDockJoinTest {
    @After
    fun clear() = ABMockManager.getInstance().clear()

    @Test
    fun aDockStickerReachesThePagesStickerCoreAndMoreOpensThePanel() {
        ABMockManager.getInstance().setValue("enable_sticker_dock", true)
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val dock = (ApiCenter.of(activity).get(StickerDockApi::class.java) as RecordDockBarWithStickerComponent).scene!!
        val sticker = Effect().apply { id = "42"; effectId = "42"; tagsUpdatedAt = "1"; unzipPath = activity.cacheDir.path }
        dock.initialHotEffects = arrayListOf(sticker)
        dock.refreshStickers()

        dock.stickerAdapter!!.selectItem(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        assertEquals(sticker, activity.stickerView.stickerPresenter().selectedEffect)

        dock.stickerAdapter!!.selectItem(2)
        assertEquals(true, activity.recordPresenter().getVisibleLiveData().value)
    }
}
