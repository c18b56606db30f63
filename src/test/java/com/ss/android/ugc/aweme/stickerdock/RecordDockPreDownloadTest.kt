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
 * A dock pick looks past the picked slot for a pre-download sticker not yet downloaded, through the
 * page's sticker presenter's effect request.
 */
@RunWith(RobolectricTestRunner::class)
class RecordDockPreDownloadTest {
    @After
    fun clear() = ABMockManager.getInstance().clear()

    @Test
    fun aPickFindsTheNextStickerToPreDownload() {
        ABMockManager.getInstance().setValue("enable_sticker_dock", true)
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val dock = (ApiCenter.of(activity).get(StickerDockApi::class.java) as RecordDockBarWithStickerComponent).scene!!
        fun sticker(id: String, path: String?, vararg tags: String) = Effect().apply {
            this.id = id; effectId = id; tagsUpdatedAt = "1"; unzipPath = path; this.tags = tags.toList()
        }
        val picked = sticker("1", activity.cacheDir.path)
        val here = sticker("2", activity.cacheDir.path, "pre_download")
        val missing = sticker("3", null, "pre_download")
        dock.initialHotEffects = arrayListOf(picked, here, missing)
        dock.refreshStickers()

        dock.stickerAdapter!!.selectItem(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        val presenter = activity.stickerView.stickerPresenter()
        assertEquals(picked, presenter.selectedEffect)
        assertEquals(missing, presenter.findFirstNotDownload(dock.stickerAdapter!!.effects, 1))
    }
}
