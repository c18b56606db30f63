package com.ss.android.ugc.aweme.stickerdock

import android.os.Looper
import com.bytedance.als.ApiCenter
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.sticker.selection.findFirstNotDownload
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
 * core (the pick looks past it, through the presenter's effect request, for a pre-download sticker not
 * yet downloaded), and the dock's "more" item opens the page's sticker panel.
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
        fun sticker(id: String, path: String?, vararg tags: String) = Effect().apply {
            this.id = id; effectId = id; tagsUpdatedAt = "1"; unzipPath = path; this.tags = tags.toList()
        }
        val sticker = sticker("42", activity.cacheDir.path)
        val missing = sticker("44", null, "pre_download")
        dock.initialHotEffects = arrayListOf(sticker, sticker("43", activity.cacheDir.path, "pre_download"), missing)
        dock.refreshStickers()

        dock.stickerAdapter!!.selectItem(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        val presenter = activity.stickerView.stickerPresenter()
        assertEquals(sticker, presenter.selectedEffect)
        assertEquals(missing, presenter.findFirstNotDownload(dock.stickerAdapter!!.effects, 1))

        dock.stickerAdapter!!.selectItem(4)
        assertEquals(true, activity.recordPresenter().getVisibleLiveData().value)
    }
}
