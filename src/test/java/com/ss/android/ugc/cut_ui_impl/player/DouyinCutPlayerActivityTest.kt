/*
 * Exercises the template player activity under Robolectric. open has CutSameManager2.startCutSame
 * build the play intent from an MvItem, optionally adds an ItemsPayload of clips to it, and
 * launches the player with that intent. A LocalServer rule serves template zips built by
 * TemplateFixtures, and the template services are bound before each test. idleUntil mixes real
 * sleeps with main-looper idling until a condition holds; the tests then drive views and read the
 * activity's status, player and results.
 */
package com.ss.android.ugc.cut_ui_impl.player

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.draft.model.DraftCutSameData
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.tools.cutsamemv.model.CutsameDataItem
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.mvtemplate.MvPublishResultHandler
import com.ss.android.ugc.aweme.tools.mvtemplate.cutsame.CutSameManager2
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.MvCutClipActivity
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.saveClipWindowAtThreeTenths
import com.ss.android.ugc.cut_android.TemplatePlayer.PlayerState
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.items.ItemsPayload
import com.ss.android.ugc.cut_ui_impl.core.TemplateFixtures
import com.ss.android.ugc.cut_ui_impl.textedit.TextLayoutInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The template player page, opened by the PLAY intent that the cut-same flow (startCutSame) builds. */
@RunWith(RobolectricTestRunner::class)
class DouyinCutPlayerActivityTest {
    /**
     * Each test registers its template bytes under a path in files; the lambda gives other
     * requests the body "{}".
     */
    @get:Rule
    val server = LocalServer { _, _ -> "{}" }

    @Before
    fun bind() = TemplateFixtures.bindTemplateServices()

    /**
     * The launching Activity only serves as startCutSame's context. Its next started activity is
     * the play intent, and clips are added to that same intent before the player is built with it.
     */
    private fun open(templateUrl: String, items: ItemsPayload? = null): DouyinCutPlayerActivity {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        val item = MvItem(1, 7L, Video(), extra = CutsameDataItem(templateUrl = templateUrl, md5 = "z1"))
        CutSameManager2.startCutSame(opener, item, ShortVideoContext(), Bundle(), MvPublishResultHandler(item, ShortVideoContext()))
        val play = shadowOf(opener).nextStartedActivity
        items?.putInto(play)
        return Robolectric.buildActivity(DouyinCutPlayerActivity::class.java, play).setup().get()
    }

    /**
     * Up to 100 rounds, each sleeping 20 ms of real time and advancing the main looper 50 ms. That
     * is about 2 s real and 5 s of looper time at most. On timeout it returns silently and leaves
     * the next assertions to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theTemplatePlaysOnTheEnginesClockAndNextHandsTheCompiledVideoToTheEditor() {
        server.files["/t/two.zip"] = TemplateFixtures.templateZip("v1" to 2000L, "v2" to 3000L)
        val activity = open("http://templates.test/t/two.zip")
        idleUntil { activity.status == 0 }

        val player = activity.player!!
        assertEquals(PlayerState.PLAYING, player.state)
        // Slots of 2000 and 3000 ms add up to 5000 ms.
        assertEquals(5000L, player.duration)
        // a tap on the video pauses it, another plays on; the 5 s template then plays to its end
        activity.findViewById<View>(R.id.videoSurface).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayerState.PAUSED, player.state)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_play_img).visibility)
        activity.findViewById<View>(R.id.videoSurface).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Reaching the end leaves the state PAUSED rather than some separate ended state.
        assertEquals(PlayerState.PAUSED, player.state)

        activity.findViewById<View>(R.id.next).performClick()
        idleUntil { activity.isFinishing }

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The compiled file must read as v1's placeholder bytes from the zip, and the same path
        // reaches the editor inside the cutsame_data extra.
        val compiled = File(result.getStringExtra("compile_file")!!)
        assertEquals("placeholder v1", compiled.readText())
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(VEVideoPublishEditActivity::class.java.name, editor.component!!.className)
        assertEquals(compiled.path, editor.getParcelableExtra<DraftCutSameData>("cutsame_data")!!.videoPath)
    }

    /** Editing texts selects the first one: its box is laid where the template places it (0..1 of the canvas). */
    @Test
    fun theTextEditorLaysTheSelectedTextsBoxWhereTheTemplatePlacesIt() {
        server.files["/t/one.zip"] = TemplateFixtures.templateZip("v1" to 2000L)
        val activity = open("http://templates.test/t/one.zip")
        idleUntil { activity.status == 0 }
        val laid = ArrayList<TextLayoutInfo>()
        // Every reported layout is collected, so single() also checks that exactly one box is
        // laid.
        activity.textEditor.textChangeCallback = { laid.add(it) }

        activity.findViewById<View>(R.id.text_edit_btn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(activity.textEditor.extraController.playerTextEditExtraView.textBox.isShown)
        // The template text's x 0, y 0.5, width 1, height 0.5 come out as left 0.25, top 0.125,
        // width 0.5, height 0.25.
        assertEquals(listOf(0.25f, 0.125f, 0.5f, 0.25f), laid.single().let { listOf(it.left, it.top, it.width, it.height) })
    }

    /** With the compressed clips as its items: a clip cell opens the clip page; the window saved there is the slot's new start. */
    @Test
    fun aClipsWindowMovedOnTheClipPageIsItsSlotsNewStart() {
        server.files["/t/two.zip"] = TemplateFixtures.templateZip("v1" to 2000L, "v2" to 3000L)
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val items = listOf("v1" to 2000L, "v2" to 3000L).map { (id, length) ->
            MediaItem(id, 0L, true, "canvas", false, false, 720, 1280, length, File(dir, "$id.mp4").path, 0L, 1f,
                ItemCrop(0f, 0f, 1f, 1f), "video")
        }
        val activity = open("http://templates.test/t/two.zip", ItemsPayload(ArrayList(items)))
        idleUntil { activity.status == 0 }

        // Tapping the first clip cell starts an activity for a result with request code 1001.
        // resolveActivity confirms that the intent lands on MvCutClipActivity.
        activity.findViewById<RecyclerView>(R.id.video_list_view).getChildAt(0).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1001, request.requestCode)
        assertEquals(MvCutClipActivity::class.java.name, activity.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name)
        // saveClipWindowAtThreeTenths returns a result code and intent for that request.
        // receiveResult delivers them back to the player as the clip page's answer.
        val (code, result) = saveClipWindowAtThreeTenths(request.intent)
        shadowOf(activity).receiveResult(request.intent, code, result)
        shadowOf(Looper.getMainLooper()).idle()

        // Only v1's start moves to about 3000 ms, within 5 ms, in both the activity's items and
        // the player's segments, while v2 stays at 0.
        assertEquals(3000.0, activity.mediaItems!![0].sourceStartTime.toDouble(), 5.0)
        assertEquals(3000.0, activity.player!!.videoSegments.first { it.materialId == "v1" }.sourceStartTime.toDouble(), 5.0)
        assertEquals(0L, activity.player!!.videoSegments.first { it.materialId == "v2" }.sourceStartTime)
    }

    @Test
    fun aTemplateThatCannotBeHadShowsTheErrorAndBackLeaves() {
        // Every request now answers 404, so the template cannot be downloaded.
        server.status = 404
        val activity = open("http://templates.test/t/missing.zip")
        idleUntil { activity.findViewById<View>(R.id.videoError).visibility == View.VISIBLE }

        assertEquals(-1, activity.status)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.videoLoading).visibility)
        assertEquals(activity.getString(R.string.editor_play_error, -10),
            activity.findViewById<TextView>(R.id.videoError).text.toString())
        // Next does nothing while nothing plays; back with no changes leaves.
        activity.findViewById<View>(R.id.next).performClick()
        assertEquals(false, activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
