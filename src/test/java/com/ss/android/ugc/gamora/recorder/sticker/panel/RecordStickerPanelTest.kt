package com.ss.android.ugc.gamora.recorder.sticker.panel

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.toolbar.BaseToolbarComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseRecordToolbarAdapter
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/**
 * The record page's sticker panel starts hidden; opened, it shows the tabs of the effect
 * platform's panel (after the favourites and hot tabs made on the device) with their stickers,
 * and a tapped sticker is downloaded and applied, so the page's sticker presenter holds it; the
 * favourites tab lists the stickers the user marked.
 */
@RunWith(RobolectricTestRunner::class)
class RecordStickerPanelTest {
    @get:Rule
    val server = EffectServer()

    private lateinit var activity: VideoRecordNewActivity

    /**
     * Android's clock as the machine's: Robolectric's starts at the epoch, the day of the never-set
     * once-a-day time (0), while the page's own code reads the machine's.
     */
    @Before
    fun today() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    private fun shown(text: String): View? {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it.isShown }
    }

    private fun open(until: String = "funny") {
        val intent = Intent().putExtra("creation_id", "c-7").putExtra("shoot_way", "direct_shoot")
        activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shown("Favorites"))
        // The toolbar's magic item opens the panel.
        val toolbar = (ApiCenter.of(activity).get(ToolbarView::class.java) as ToolbarLogicComponent).toolComponent.toolbarRecyclerView()
        val magic = (toolbar.adapter as StoryBaseRecordToolbarAdapter).items.indexOfFirst { it.type == BaseToolbarComponent.TYPE_MAGIC }
        toolbar.findViewHolderForAdapterPosition(magic)!!.itemView.performClick()
        LocalServer.waitFor { shown(until) != null }
    }

    /** With the effect server out of reach, the panel still opens with the tabs made on the device. */
    @Test
    fun thePanelOpensWithoutTheEffectServer() {
        System.setProperty("network.base_url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        open("Hot")
        assertTrue(shown("Favorites") != null && shown("Hot") != null)
    }

    @Test
    fun aTappedStickerOfThePlatformsPanelIsApplied() {
        server.add("default", "funny", "11", "Cat")
        server.add("default", "funny", "12", "Dog")
        open()
        assertTrue(shown("Favorites") != null && shown("Hot") != null)
        // The platform's first tab is open.
        LocalServer.waitFor { shown("Dog") != null }
        assertTrue(shown("Cat") != null)
        shown("Dog")!!.performClick()
        val presenter = activity.stickerView.stickerPresenter()
        LocalServer.waitFor { presenter.selectedEffect?.effectId == "12" }

        assertEquals("12", presenter.currentEffect?.effectId)
        assertEquals("{\"name\":\"Dog\"}", File(presenter.effectPath, "content.json").readText())
        assertTrue(server.asked().contains("/effects/12.zip?null"))

        shown("Close")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown("Dog") != null)
    }

    @Test
    fun theFavouritesTabListsTheMarkedStickers() {
        val bird = server.add("default", "funny", "21", "Bird")
        server.add("default", "funny", "22", "Fish")
        server.favorite("default", bird)
        open()

        shown("Favorites")!!.performClick()
        LocalServer.waitFor { shown("Bird") != null }
        assertEquals(null, shown("Fish"))
        assertTrue(server.asked().contains("/effect/favorite/?panel=default"))
    }

    /**
     * The day's first page puts on the first sticker of the platform's first tab once the tabs are
     * in; a page opened later that day puts none on.
     */
    @Test
    fun theOnceADayStickerGoesOnOnTheDaysFirstPage() {
        server.add("default", "funny", "101", "Cat")
        server.add("default", "funny", "102", "Dog")
        open()
        val presenter = activity.stickerView.stickerPresenter()
        LocalServer.waitFor { presenter.selectedEffect != null }
        assertEquals("101", presenter.currentEffect?.effectId)

        open()
        assertEquals(null, activity.stickerView.stickerPresenter().currentEffect)
    }

    /** A locked sticker is not put on: the day's pick passes it by, and a tap says to unlock it. */
    @Test
    fun aLockedStickerIsNotPutOn() {
        server.add("default", "funny", "101", "Cat", "share:lock:share")
        server.add("default", "funny", "102", "Dog")
        open()
        val presenter = activity.stickerView.stickerPresenter()
        LocalServer.waitFor { presenter.selectedEffect != null && shown("Cat") != null }
        assertEquals("102", presenter.currentEffect?.effectId)

        shown("Cat")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Unlock this sticker to use it", ShadowToast.getTextOfLatestToast())
        assertEquals("102", presenter.currentEffect?.effectId)
        assertFalse(server.asked().contains("/effects/101.zip?null"))
    }

    /** A sticker's hint shows on the record page for 3 s once it is on; one without shows none. */
    @Test
    fun aStickersHintShowsForThreeSeconds() {
        server.add("default", "funny", "100", "Plain")
        server.add("default", "funny", "101", "Cat").hint = "Open your mouth"
        server.add("default", "funny", "102", "Dog")
        open()
        val presenter = activity.stickerView.stickerPresenter()
        LocalServer.waitFor { presenter.selectedEffect != null && shown("Cat") != null }
        assertEquals(null, shown("Open your mouth"))

        shown("Cat")!!.performClick()
        LocalServer.waitFor { shown("Open your mouth") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(null, shown("Open your mouth"))

        shown("Dog")!!.performClick()
        LocalServer.waitFor { presenter.selectedEffect?.effectId == "102" }
        assertFalse(activity.findViewById<View>(R.id.sticker_notice).isShown)
    }
}
