package com.ss.android.ugc.aweme.stickerdock

import android.content.Intent
import android.os.Looper
import com.bytedance.als.ApiCenter
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.sticker.selection.findFirstNotDownload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * With the sticker dock on, the launcher's dock shows the effect platform's hot stickers between
 * "no sticker" and "more"; a sticker tapped there is downloaded and applied by the page's sticker
 * core (the pick looks past it, through the presenter's effect request, for a pre-download sticker
 * not yet downloaded), and the dock's "more" item opens the page's sticker panel, whose view the
 * dock keeps while it is closed.
 */
@RunWith(RobolectricTestRunner::class)
class RecordStickerDockJoinTest {
    @get:Rule
    val server = EffectServer()

    @After
    fun clear() = ABMockManager.getInstance().clear()

    @Test
    fun aDockStickerReachesThePagesStickerCoreAndMoreOpensThePanel() {
        ABMockManager.getInstance().setValue("enable_sticker_dock", true)
        server.add("hot", "hot", "42", "Star")
        server.add("hot", "hot", "43", "Moon", "pre_download")
        server.add("hot", "hot", "44", "Sun", "pre_download")
        val intent = Intent().putExtra("creation_id", "c-9").putExtra("shoot_way", "direct_shoot")
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        File(activity.filesDir, "effect/43").mkdirs()
        val dock = (ApiCenter.of(activity).get(StickerDockApi::class.java) as RecordDockBarWithStickerComponent).scene!!
        LocalServer.waitFor { dock.recyclerView.childCount == 5 }
        assertEquals(listOf(null, "42", "43", "44", null), dock.stickerList.map { it.effect?.effectId })

        dock.recyclerView.getChildAt(1).findViewById<android.view.View>(R.id.b1n).performClick()
        // The pick is requested a moment after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val presenter = activity.stickerView.stickerPresenter()
        LocalServer.waitFor { presenter.selectedEffect?.effectId == "42" }
        assertEquals("42", presenter.currentEffect?.effectId)
        assertEquals("{\"name\":\"Star\"}", File(presenter.effectPath, "content.json").readText())
        assertEquals("44", presenter.findFirstNotDownload(dock.stickerAdapter!!.effects, 1)?.effectId)

        // "more": the first tap moves to it, the second opens the panel.
        val more = dock.recyclerView.getChildAt(4).findViewById<android.view.View>(R.id.ae_)
        more.performClick()
        more.performClick()
        assertEquals(true, activity.recordPresenter().getVisibleLiveData().value)
        // Closed, the panel's view waits in the dock.
        val close = ArrayList<android.view.View>().also { activity.window.decorView.findViewsWithText(it, "Close", 1) }.first { it.isShown }
        close.performClick()
        assertEquals(false, activity.recordPresenter().getVisibleLiveData().value)
        assertEquals(dock.stickerRootView, (close.parent as android.view.View).parent.parent)
    }
}
