/*
 * Robolectric tests of MomentActivity, started with MomentInfo "m1" and a ShortVideoContext,
 * against a LocalServer that returns template 7001 with zip_url /t/7001.zip for the template
 * detail path and "{}" for every other path. Tests that need a template write a moments store file
 * naming 7001 for m1 before launch, and most also bind TemplateFixtures services and serve a
 * two-material zip. They then step the main looper with idleUntil until the screen reaches the
 * state they assert on. The tests follow the screen from its scenes, through the detail request,
 * download, playback and compile into the editor, to its dialogs, media panel, clip-window result,
 * lifecycle-driven player states and launch through IFoundationAVService.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.everphoto.moment.model.MomentInfo
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IFoundationAVService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import cn.everphoto.moment.MomentManager
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.feed.LocalServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.ss.android.ugc.aweme.draft.model.DraftCutSameData
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.MvCutClipActivity
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.saveClipWindowAtThreeTenths
import com.ss.android.ugc.cut_ui_impl.core.TemplateFixtures
import com.ss.android.ugc.cut_android.TemplatePlayer
import java.io.File
import java.time.Duration

/**
 * The moment screen: its activity hosts MomentRootScene, whose placeholders bring in the media
 * list and the preparing scene for the intent's moment.
 */
@RunWith(RobolectricTestRunner::class)
class MomentActivityTest {
    /**
     * Only the detail path gets a template; package files are served through server.files, which
     * the tests fill in.
     */
    @get:Rule
    val server = LocalServer { path, _ ->
        if (path == "/aweme/v1/ulike/merged/template/detail/") """{"status_code":0,"templates":[{"template_id":7001,"template_type":1,
            "ulike_info":{"id":7001,"title":"Beach","zip_url":"http://templates.test/t/7001.zip","md5":"z1"}}]}""" else "{}"
    }

    /**
     * The intent carries moment id m1, the title "Summer trip", a cover path under the cache dir
     * that is never written, and effect id e1. launch returns the controller so one test can drive
     * the lifecycle; start returns just the activity.
     */
    private fun launch() = Robolectric.buildActivity(MomentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MomentActivity::class.java)
            .putExtra("moment_info", MomentInfo("m1", "Summer trip", File(RuntimeEnvironment.getApplication().cacheDir, "cover.jpg").path, "e1", null))
            .putExtra("key_short_video_context", ShortVideoContext())).setup()

    private fun start() = launch().get()

    @Test
    fun theMomentScenesShowAndAMomentWithoutTemplatesCloses() {
        val activity = start()
        // Idling lets the root scene's placeholders bring in the media list and the preparing
        // scene before their views are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.findViewById(R.id.moment_func_layout))
        assertNotNull(activity.findViewById(R.id.video_list_view))
        assertEquals("Summer trip", activity.findViewById<TextView>(R.id.tv_moments_title).text.toString())
        // the moments stand-in gives the moment no template: preparing fails and the screen closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(activity.isFinishing)
    }

    /** A moment the engine matched to a template: the screen asks the server for that template and goes on to its package. */
    @Test
    fun aMomentGoesOnToItsTemplatesDetailAndPackage() {
        // Written before start so the screen finds template 7001 for m1; mkdirs makes sure the
        // store's folder exists.
        MomentManager.storeFile().apply { parentFile!!.mkdirs() }.writeText(
            """[{"id":"m1","title":"Summer trip","effect_id":"e1","templates":[{"template_id":7001,"title":"Beach"}]}]""")
        val activity = start()
        // JediViewModelProviders.of(activity) gives the MomentPrepareViewModel scoped to the
        // activity, whose state the test polls.
        val prepare = JediViewModelProviders.of(activity).get(MomentPrepareViewModel::class.java)
        // The cut source is set only after the detail answer arrives, so polling on it waits out
        // the request.
        LocalServer.waitFor { prepare.state.cutSource != null }

        // Compared as the exact path and query the server recorded: the template id and type 1 in
        // a JSON list, then template_source=1.
        assertEquals("/aweme/v1/ulike/merged/template/detail/?templates=[{\"template_id\":7001,\"template_type\":1}]&template_source=1", server.lastAsked())
        // The cut source is the zip_url from the detail answer.
        assertEquals("http://templates.test/t/7001.zip", prepare.state.cutSource!!.value)
        assertEquals(7001L, prepare.state.templateItem!!.id)
    }

    /** The template's package is downloaded and played; Next compiles it over the engine stand-in and opens the editor on it. */
    @Test
    fun aMomentsTemplateIsDownloadedPlayedAndCompiledIntoTheEditor() {
        // Services are bound before launch, so the screen picks them up when it loads the
        // template.
        TemplateFixtures.bindTemplateServices()
        // The zip holds two materials, v1 and v2, each paired with a Long.
        server.files["/t/7001.zip"] = TemplateFixtures.templateZip("v1" to 2000L, "v2" to 3000L)
        MomentManager.storeFile().apply { parentFile!!.mkdirs() }.writeText(
            """[{"id":"m1","title":"Summer trip","effect_id":"e1","templates":[{"template_id":7001,"title":"Beach"}]}]""")
        val activity = start()
        // Looked up by text on every call because the Next button may not exist yet; firstOrNull
        // gives null until it does.
        val next = {
            ArrayList<View>().also { activity.findViewById<View>(R.id.moment_func_layout)
                .findViewsWithText(it, activity.getString(R.string.moment_func_next), View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
        idleUntil { next()?.isShown == true }
        // Once playing, the loading view is gone, and a tap on the video pauses it.
        val video = activity.findViewById<View>(R.id.surfaceView)
        val videoRoot = video.parent as View
        // Playback has started once the loading view is hidden; only then does a tap pause and
        // show iv_play_img.
        idleUntil { !videoRoot.findViewById<View>(R.id.loading).isShown }
        assertFalse(videoRoot.findViewById<View>(R.id.loading).isShown)
        video.performClick()
        assertTrue(videoRoot.findViewById<View>(R.id.iv_play_img).isShown)

        // Shows that the package was fetched from the local server, in the form the server
        // recorded the request.
        assertTrue(server.asked().contains("/t/7001.zip?null"))
        next()!!.performClick()
        // Next starts the editor only after compiling, so the test polls until an activity has
        // been started.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(VEVideoPublishEditActivity::class.java.name, editor.component?.className)
        // The file at the parcelled DraftCutSameData's videoPath holds the text expected for
        // material v1, tying the compiled output to the package's materials.
        assertEquals("placeholder v1", File(editor.getParcelableExtra<DraftCutSameData>("cutsame_data")!!.videoPath!!).readText())
    }

    /** Taps on the video pause and play the template; leaving the screen pauses it, coming back plays it on, closing it releases the player. */
    @Test
    fun tapsAndTheScreensPauseResumeAndDestroyDriveThePlayer() {
        TemplateFixtures.bindTemplateServices()
        server.files["/t/7001.zip"] = TemplateFixtures.templateZip("v1" to 2000L, "v2" to 3000L)
        MomentManager.storeFile().apply { parentFile!!.mkdirs() }.writeText(
            """[{"id":"m1","title":"Summer trip","effect_id":"e1","templates":[{"template_id":7001,"title":"Beach"}]}]""")
        // The controller is kept so pause, resume, stop and destroy can be driven on the same
        // activity.
        val controller = launch()
        val activity = controller.get()
        val video = activity.findViewById<View>(R.id.surfaceView)
        idleUntil { activity.findViewById<View>(R.id.moment_func_layout).isShown }
        idleUntil { !(video.parent as View).findViewById<View>(R.id.loading).isShown }
        // The first scene in the navigation stack is MomentRootScene; its templatePlayer is set
        // once the template has loaded.
        val player = (activity.navigationScene.getSceneList()[0] as MomentRootScene).templatePlayer!!

        video.performClick()
        // The first tap takes the player out of PLAYING.
        assertTrue(player.state != TemplatePlayer.PlayerState.PLAYING)
        // past the click throttle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        video.performClick()
        assertEquals(TemplatePlayer.PlayerState.PLAYING, player.state)
        // Lifecycle drives the player: pause gives PAUSED, resume gives PLAYING again, and stop
        // with destroy gives UNKNOWN.
        controller.pause()
        assertEquals(TemplatePlayer.PlayerState.PAUSED, player.state)
        controller.resume()
        assertEquals(TemplatePlayer.PlayerState.PLAYING, player.state)
        controller.pause().stop().destroy()
        assertEquals(TemplatePlayer.PlayerState.UNKNOWN, player.state)
    }

    /** Once the template plays: back asks before leaving, "Media" opens the light media panel, "Restore" asks before putting the clips back. */
    @Test
    fun backMediaAndRestoreShowTheirDialogAndPanel() {
        TemplateFixtures.bindTemplateServices()
        server.files["/t/7001.zip"] = TemplateFixtures.templateZip("v1" to 2000L, "v2" to 3000L)
        MomentManager.storeFile().apply { parentFile!!.mkdirs() }.writeText(
            """[{"id":"m1","title":"Summer trip","effect_id":"e1","templates":[{"template_id":7001,"title":"Beach"}]}]""")
        val activity = start()
        val funcLayout = activity.findViewById<View>(R.id.moment_func_layout)
        // Takes a string resource id and returns the first visible view with that text, since
        // other views may carry the same text; first throws if none is visible.
        val button = { text: Int ->
            ArrayList<View>().also { funcLayout.findViewsWithText(it, activity.getString(text), View.FIND_VIEWS_WITH_TEXT) }.first { it.visibility == View.VISIBLE }
        }
        idleUntil { funcLayout.isShown }

        // After playback, back raises the exit dialog instead of closing; dismissing it keeps the
        // screen open for the next steps.
        activity.findViewById<View>(R.id.moment_back_btn).performClick()
        assertEquals(activity.getString(R.string.moment_exit_message), shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        ShadowDialog.getLatestDialog().dismiss()

        button(R.string.moment_func_media).performClick()
        // Advances the looper 500 ms so the media panel is shown before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(activity.findViewById<View>(R.id.panel).isShown)
        // Opening the panel also changes the background of the function layout's parent to the
        // media panel colour.
        assertEquals(activity.getColor(R.color.moment_media_panel_background), ((funcLayout.parent as View).background as ColorDrawable).color)

        button(R.string.moment_func_restore).performClick()
        assertEquals(activity.getString(R.string.moment_restore_message), shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        // The restore dialog is shown, and nothing in these steps has closed the screen.
        assertFalse(activity.isFinishing)
    }

    /** Media, a clip: the clip page answers; the window moved there and saved is the start of that clip's slot in the template. */
    @Test
    fun aClipsWindowMovedOnTheClipPageIsItsSlotsNewStart() {
        TemplateFixtures.bindTemplateServices()
        server.files["/t/7001.zip"] = TemplateFixtures.templateZip("v1" to 2000L, "v2" to 3000L)
        MomentManager.storeFile().apply { parentFile!!.mkdirs() }.writeText(
            """[{"id":"m1","title":"Summer trip","effect_id":"e1","templates":[{"template_id":7001,"title":"Beach"}]}]""")
        val activity = start()
        val funcLayout = activity.findViewById<View>(R.id.moment_func_layout)
        idleUntil { funcLayout.isShown }
        ArrayList<View>().also { funcLayout.findViewsWithText(it, activity.getString(R.string.moment_func_media), View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Tapping the first clip in the media list starts MvCutClipActivity for a result with
        // request code 20012.
        activity.findViewById<RecyclerView>(R.id.video_list_view).getChildAt(0).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(20012, request.requestCode)
        // resolveActivity checks which activity the intent reaches, whether or not it names one
        // explicitly.
        assertEquals(MvCutClipActivity::class.java.name, activity.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name)
        // saveClipWindowAtThreeTenths gives the result code and data for a saved window, and
        // receiveResult feeds them back to the activity.
        val (code, result) = saveClipWindowAtThreeTenths(request.intent)
        shadowOf(activity).receiveResult(request.intent, code, result)
        shadowOf(Looper.getMainLooper()).idle()

        val player = (activity.navigationScene.getSceneList()[0] as MomentRootScene).templatePlayer!!
        // Only v1's slot moves: its source start must be within 5 ms of 3000, while v2 still
        // starts at 0.
        assertEquals(3000.0, player.videoSegments.first { it.materialId == "v1" }.sourceStartTime.toDouble(), 5.0)
        assertEquals(0L, player.videoSegments.first { it.materialId == "v2" }.sourceStartTime)
    }

    /**
     * Up to 100 rounds of check, a real 20 ms sleep for background threads, and 100 ms of looper
     * time, which is about 10 s of looper time in all. It returns without failing if the condition
     * never holds, so the caller's next assertion is what reports it.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aMomentCardOpensTheMomentScreenThroughTheToolsService() {
        val app = RuntimeEnvironment.getApplication()

        // The service is looked up through ServiceManager and asked to open the screen from the
        // application context, with a plain View passed along.
        ServiceManager.get().getService(IFoundationAVService::class.java)
            .startMomentActivity(app, Intent().putExtra("moment_info", MomentInfo("m1", "t", null, "e1", null)), View(app))

        // Started from the application, so the started intent is read from the application's
        // shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MomentActivity::class.java.name, started.component?.className)
        // The MomentInfo goes through the intent as a Serializable and must arrive with its id.
        assertEquals("m1", (started.getSerializableExtra("moment_info") as MomentInfo).id)
    }

    @Test
    fun backBeforeTheFirstFrameClosesWithoutAsking() {
        val activity = start()

        // Back right after setup, before any frame has played, closes the screen with no dialog in
        // the way.
        activity.onBackPressed()

        assertTrue(activity.isFinishing)
    }
}
