/*
 * Drives the record activity's green-screen parts under Robolectric. Its tab sets the shoot mode,
 * and its choose-background button starts a photo chooser whose result sets the background path: a
 * cancelled pick leaves it null. In green-screen mode, the component registered for GreenScreenApi
 * hands on the sticker from the intent's first_sticker extra. An effect posted to
 * GreenScreenViewModel goes through the handler chain of the page's sticker view and becomes the
 * selected effect. Views are found by their shown text.
 */
package com.ss.android.ugc.gamora.recorder.greenscreen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.als.ApiCenter
import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.aweme.greenscreen.GreenScreenViewModel
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The record registrar serves the green screen: in green-screen mode it hands on the intent's first sticker;
 * the shoot page offers its tab, where a picture picked becomes the background.
 */
@RunWith(RobolectricTestRunner::class)
class RecordGreenScreenJoinTest {
    /**
     * Searches depth first and stops at the first shown TextView whose text equals the given text;
     * it returns null if none matches.
     */
    private fun shownText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shownText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun greenScreenTabTakesThePickedPictureAsBackground() {
        val intent = Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot")
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        val decor = activity.window.decorView
        // The double-bang fails the test if the tab's text is not on screen.
        shownText(decor, activity.getString(R.string.shoot_tab_green_screen))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab sets shoot mode 13, the same value the second test sets.
        assertEquals(13, activity.shortVideoContext.shootMode)

        val choose = shownText(decor, activity.getString(R.string.green_screen_choose_background))!!
        choose.performClick()
        val cancelled = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MvChoosePhotoActivity::class.java.name, cancelled.intent.component?.className)
        // A cancelled result with no data must leave the background path null.
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.shortVideoContext.greenScreenInfo.backgroundPath)

        choose.performClick()
        // Writes a picture file in the cache directory, so the returned path points at a real
        // file.
        val picture = File(activity.cacheDir, "beach.jpg").apply { writeText("jpg") }.path
        // The result carries a list of MediaModel under the chooser's key; its one entry's file
        // path must become the background.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(MvChoosePhotoActivity.KEY_CHOOSE_MEDIA_DATA, arrayListOf(MediaModel().apply { filePath = picture })))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(picture, activity.shortVideoContext.greenScreenInfo.backgroundPath)
        // After the pick, the green-screen effect's origin is "original".
        assertEquals("original", activity.shortVideoContext.greenScreenInfo.effect?.origin)
    }
    @Test
    fun greenScreenModeTakesTheIntentsFirstSticker() {
        val sticker = Effect().apply { effectId = "gs-1" }
        // The sticker travels in the launch intent under "first_sticker".
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java,
                Intent().putExtra("first_sticker", sticker)).setup().get()
        val api = ApiCenter.of(activity).get(GreenScreenApi::class.java)
        // The API lookup must return RecordGreenScreenComponent itself.
        assertTrue(api is RecordGreenScreenComponent)

        // The mode is set after the activity is built, and the sticker is read afterwards.
        activity.shortVideoContext.shootMode = 13
        assertEquals("gs-1", api.firstSticker?.effectId)
        // The sticker source type takes the same value, 13, as the shoot mode.
        assertEquals(13, activity.shortVideoContext.stickerSourceType)
    }

    @Test
    fun theGreenScreenStickerGoesDownThePagesStickerHandlers() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val seen = ArrayList<Effect>()
        activity.stickerView.addHandler(object : HandlerChain {
            // Records each StickerSession's sticker after passing the task on, so the chain still
            // runs to its end.
            override fun intercept(session: StickerHandleTask, chain: HandlerChain.Next) =
                chain.proceed(session).also { if (session is StickerSession) seen += session.sticker }
        })
        // The effect is typed GreenScreen and its unzip path is the cache directory.
        val sticker = Effect().apply { id = "gs"; effectId = "gs"; types = listOf("GreenScreen"); unzipPath = activity.cacheDir.path }

        // Posts the effect as an Event in the view model state; idling the looper delivers it to
        // the page.
        JediViewModelProviders.of(activity)[GreenScreenViewModel::class.java].setState { copy(effect = Event(sticker)) }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one sticker passed through the chain, and it was the posted one.
        assertEquals(listOf(sticker), seen)
        assertEquals(sticker, activity.stickerView.stickerPresenter().selectedEffect)
    }
}
