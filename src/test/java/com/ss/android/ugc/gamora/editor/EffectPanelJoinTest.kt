/*
 * Runs the editor activity against a local effect server and follows an effect from the toolbar to
 * the engine. The first test picks an effect and checks that the engine lays the download for its
 * given length. It then checks that Save keeps the effect, and that Cancel followed by OK drops
 * only the later pick. The second test follows a saved effect to the publish page and through a
 * draft into a reopened editor. The toolbar item is found by content description, and panel
 * buttons are found by text.
 */
package com.ss.android.ugc.gamora.editor

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import java.io.File
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.effect.EditEffectScene
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivityTest
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishActivity
import com.ss.android.ugc.aweme.tools.draft.DraftBoxActivity

/** The toolbar's effect item shows the effect platform's effects; a picked one is downloaded and laid on the editor for its length. */
@RunWith(RobolectricTestRunner::class)
class EffectPanelJoinTest {
    @get:Rule
    val server = EffectServer()

    @Test
    fun effectItemShowsThePlatformsEffectsAndAPickIsLaidOnTheEditor() {
        // Registers two video effects, each with a duration of 1500 in its extra field and an icon
        // URL on the loopback host.
        for ((id, name) in listOf("e1" to "Shake", "e2" to "Blur")) {
            server.add("videoeffect", "hot", id, name, "duration:1500").iconUrl = UrlModel().apply { urlList = listOf("http://127.0.0.1/$id.png") }
        }
        val clips = (1..2).map {
            val video = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)); deleteOnExit() }
            EditVideoSegment(video.path, video.path, VideoFileInfo(720, 1280, 3000L, 30, 0), null)
        }
        val info = PreviewInfoBuilder(720, 1280).buildPreviewInfo(clips)
        // The preview info travels as a Parcelable extra with creation id fx-1, and visible()
        // makes the activity's views visible so they get laid out.
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("extra_edit_preview_info", info as Parcelable).putExtra("creation_id", "fx-1")).setup().visible().get()
        // Runs work posted during startup before the toolbar is read.
        ShadowLooper.idleMainLooper()

        // The effect item is the single toolbar child whose content description equals that string
        // resource; single fails if none or several match.
        val items = activity.findViewById<ViewGroup>(R.id.toolbar_items)
        (0 until items.childCount).map { items.getChildAt(it) }.single { it.contentDescription == activity.getString(2131562532) }.performClick()
        ShadowLooper.idleMainLooper()
        val scene: EditEffectScene = activity.editRootScene.findSceneByTag("EditEffectScene")!!
        assertEquals(View.VISIBLE, scene.view!!.visibility)
        val shown = ArrayList<View>()
        // The list fills after the server answers, so each poll clears the buffer and searches
        // again for the Blur row.
        LocalServer.waitFor { shown.clear(); scene.view!!.findViewsWithText(shown, "Blur", View.FIND_VIEWS_WITH_TEXT); shown.isNotEmpty() }

        (shown[0].parent as View).performClick()
        val editor = activity.videoEditor.editor.veEditor
        // The effect reaches the engine only after it is downloaded, so the test waits for it.
        LocalServer.waitFor { editor.effects.isNotEmpty() }
        val laid = editor.effects.single()
        // The laid effect's path is a folder whose content.json names the effect, and its span of
        // 1500 equals the duration given in the server's extra.
        assertTrue(File(laid.path, "content.json").readText().contains("Blur"))
        assertEquals(1500, laid.end - laid.start)

        // Save closes the panel and keeps the effect; cancel after another pick asks, and drop takes that one off. Both bring the toolbar back.
        val toolbar = activity.findViewById<View>(R.id.toolbar_btn_container)
        assertEquals(View.GONE, toolbar.visibility)
        // Clicks the first view in the panel with that text; first throws if there is none.
        fun tap(text: String) = ArrayList<View>().also { scene.view!!.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        tap("Save")
        ShadowLooper.idleMainLooper()
        // After Save, the panel is gone, the toolbar is back, and the one effect stays on the
        // engine.
        assertEquals(listOf(View.GONE, View.VISIBLE, 1), listOf(scene.view!!.visibility, toolbar.visibility, editor.effects.size))
        (0 until items.childCount).map { items.getChildAt(it) }.single { it.contentDescription == activity.getString(2131562532) }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(scene.view!!.visibility, toolbar.visibility))
        // The effect list is already loaded, so Shake is searched for once, without waiting.
        shown.clear(); scene.view!!.findViewsWithText(shown, "Shake", View.FIND_VIEWS_WITH_TEXT)
        (shown[0].parent as View).performClick()
        LocalServer.waitFor { editor.effects.size == 2 }
        // Cancel after a new pick asks in an AlertDialog, and its positive button drops that pick.
        tap("Cancel")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Only the first laid effect remains on the engine, and the publish model lists Blur
        // alone.
        assertEquals(listOf(View.GONE, View.VISIBLE, listOf(laid)), listOf(scene.view!!.visibility, toolbar.visibility, editor.effects))
        // The edit keeps the saved effect only.
        assertEquals(listOf("Blur"), activity.publishModel.mEffectList.map { it.name })
    }

    /** A saved effect goes with the edit: to the publish page and into a draft, whose editor lays it again. */
    @Test
    fun aSavedEffectReachesThePublishPageAndADraftReopensWithIt() {
        for ((id, name) in listOf("e1" to "Shake", "e2" to "Blur")) {
            server.add("videoeffect", "hot", id, name, "duration:1500").iconUrl = UrlModel().apply { urlList = listOf("http://127.0.0.1/$id.png") }
        }
        // Gets an editor activity from VECutVideoActivityTest's helper.
        val activity = VECutVideoActivityTest.editorFromLauncher(3000L, 4000L)
        val items = activity.findViewById<ViewGroup>(R.id.toolbar_items)
        (0 until items.childCount).map { items.getChildAt(it) }.single { it.contentDescription == activity.getString(2131562532) }.performClick()
        ShadowLooper.idleMainLooper()
        val scene: EditEffectScene = activity.editRootScene.findSceneByTag("EditEffectScene")!!
        fun find(text: String) = ArrayList<View>().also { scene.view!!.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        LocalServer.waitFor { find("Blur").isNotEmpty() }
        (find("Blur")[0].parent as View).performClick()
        val editor = activity.videoEditor.editor.veEditor
        LocalServer.waitFor { editor.effects.isNotEmpty() }
        val laid = editor.effects.single()
        find("Save").first().performClick()
        ShadowLooper.idleMainLooper()

        // Next step starts the publish page; building that page from the intent the editor started
        // carries the edit's model over.
        activity.findViewById<View>(R.id.next_step).performClick()
        ShadowLooper.idleMainLooper()
        val publish = Robolectric.buildActivity(VideoPublishActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val saved = publish.fragment.editModel.mEffectList.single()
        // The publish model's single effect keeps the server's id e2, the name, and the engine's
        // start and end.
        assertEquals(listOf("e2", "Blur", laid.start, laid.end), listOf(saved.key, saved.name, saved.startPoint, saved.endPoint))

        // Back on the editor, "Save draft"; the draft box's row opens the editor again, the effect on its engine.
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val box = Robolectric.buildActivity(DraftBoxActivity::class.java).setup().get()
        // The draft list is the first child of the activity's content view.
        val rows = (box.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as RecyclerView
        // The list is measured and laid out by hand at 1080 by 10000, so its rows are bound and a
        // view holder exists at the draft's position.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 10000)
        // The draft's row is the one whose draftId equals the edit's creation id.
        val position = AppServices.getInstance().draftService.allDrafts.indexOfFirst { it.draftId == activity.publishModel.creationId }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(com.ss.android.ugc.aweme.R.id.content).performClick()
        // The reopened editor is built from the intent the box started for a result.
        val reopened = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, shadowOf(box).nextStartedActivityForResult.intent).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val again = reopened.videoEditor.editor.veEditor.effects.single()
        // The reopened engine holds exactly one effect, at the same path, start and end as the one
        // laid before.
        assertEquals(listOf(laid.path, laid.start, laid.end), listOf(again.path, again.start, again.end))
    }
}
