/*
 * Runs the whole edit page against a local EffectServer rule. Two voice effects are registered,
 * the page opens on a one-clip preview, the voice toolbar item opens EditAudioEffectScene, and
 * tapping a row must leave the same AudioEffectParam on the publish model and in the editor's live
 * data. Asynchronous steps are awaited with LocalServer.waitFor and main looper idling rather than
 * fixed sleeps.
 */
package dmt.av.video.editor

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.EditAudioEffectScene
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The toolbar's voice item lists the effect platform's voice effects; a picked one is downloaded, becomes the edit's and is prepared on the page's editor. */
@RunWith(RobolectricTestRunner::class)
class AudioEffectPanelJoinTest {
    @get:Rule
    val server = EffectServer()

    @Test
    fun voiceItemListsThePlatformsVoiceEffectsAndAPickIsTheEdits() {
        // The effects are added in this order, so with the leading None row, Robot is expected at
        // adapter position 1.
        server.add("voiceeffect", "all", "v1", "Robot")
        server.add("voiceeffect", "all", "v2", "Echo")
        // The engine prepares the effect from the clip's sound: a file it can read.
        val sound = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)); deleteOnExit() }
        // Both path arguments of the single segment point at the same temp file.
        val clip = EditVideoSegment(sound.path, sound.path, VideoFileInfo(720, 1280, 3000L, 30, 0), null)
        val info = PreviewInfoBuilder(720, 1280).buildPreviewInfo(listOf(clip))
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("extra_edit_preview_info", info as Parcelable).putExtra("creation_id", "ae-1")).setup().visible().get()
        ShadowLooper.idleMainLooper()

        val items = activity.findViewById<ViewGroup>(R.id.toolbar_items)
        (0 until items.childCount).map { items.getChildAt(it) }.single { it.contentDescription == activity.getString(2131559484) }.performClick()
        ShadowLooper.idleMainLooper()
        val scene: EditAudioEffectScene = activity.editRootScene.findSceneByTag("EditAudioEffectScene")
        assertEquals(View.VISIBLE, scene.contentView!!.visibility)
        val row = scene.recyclerView!!
        // Three items means the None entry plus the two server effects. The list loads
        // asynchronously, hence the wait.
        LocalServer.waitFor { row.adapter!!.itemCount == 3 }

        // "None", then the platform's effects; tapping one downloads it and prepares it.
        row.measure(0, 0); row.layout(0, 0, 1000, 200)
        // The RecyclerView is measured and laid out by hand just before this line, since without a
        // layout pass there are no view holders to find.
        val robot = row.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("Robot", robot.text.toString())
        robot.performClick()
        // Download and preparation finish asynchronously, and the live data turning non-null marks
        // the end.
        LocalServer.waitFor { activity.videoEditor.liveData.value != null }
        val picked = activity.publishModel.veAudioEffectParam
        assertSame(picked, activity.videoEditor.liveData.value)
        assertEquals("Robot", picked.name)
        // The downloaded effect lives in effectPath, which must contain content.json.
        assertTrue(File(picked.effectPath, "content.json").isFile)
    }
}
