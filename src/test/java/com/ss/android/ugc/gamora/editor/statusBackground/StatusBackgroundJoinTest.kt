/*
 * Hosts an EditRootScene on a session carrying status-video data and drives its background scene.
 * The tests apply background models, tap outside, cancel, and let a late download finish. Work the
 * scene posts is run by idling its handler's looper before the session's background path is read.
 * A plain session gets no background scene at all.
 */
package com.ss.android.ugc.gamora.editor.statusBackground

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.scene.NavigationSceneUtils
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.model.StatusCreateVideoData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.recorder.status.StatusBackgroundModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A status video's editor: the root scene adds the background panel, and a picked image becomes the session's background. */
@RunWith(RobolectricTestRunner::class)
class StatusBackgroundJoinTest {

    /**
     * Sets up a plain activity whose navigation creates exactly this root for EditRootScene's
     * class name.
     */
    private fun host(session: EditSession): EditRootScene {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = EditRootScene(session)
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene::class.java, null) { _, name, _ ->
            if (EditRootScene::class.java.name == name) root else null
        }
        return root
    }

    @Test
    fun pickedBackgroundIsRecordedAndTapOutsideWithNoneClearsIt() {
        // Status data plus a video path make the root add the background panel.
        val session = EditSession().apply { statusCreateVideoData = StatusCreateVideoData(); videoPath = "/sdcard/v.mp4" }
        val root = host(session)
        val scene = root.findSceneByTag<StatusBackgroundScene>("StatusBackgroundScene")
        assertEquals(View.VISIBLE, scene.view.visibility)
        val editor = VideoEditor(root.requireActivity().cacheDir.path)
        // The editor is set after the host is built, and the background still reaches it.
        root.editViewModel.videoEditor.value = editor

        // The model already has a local path, so no download is needed.
        scene.applyBackground(StatusBackgroundModel("1", "/sdcard/bg.png"))
        // Runs the work the scene posted on its handler.
        shadowOf(scene.handler.looper).idle()
        assertEquals("/sdcard/bg.png", session.statusCreateVideoData.bgPath)
        assertTrue(scene.statusViewModel.hasBackground)
        // The page's editor puts the picked image behind the session's video.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The editor holds exactly one background path, the picked one.
        assertEquals(listOf("/sdcard/bg.png"), editor.backgroundPaths.toList())

        // Tapping outside commits the choice; a second tap with nothing new applies nothing again.
        val outside = scene.view.findViewById<View>(R.id.cancel_pb)
        // The first outside tap commits the pick already applied.
        outside.performClick()
        shadowOf(scene.handler.looper).idle()
        // Cleared by hand so the next tap shows whether anything is applied again.
        session.statusCreateVideoData.bgPath = null
        outside.performClick()
        shadowOf(scene.handler.looper).idle()
        // Still null: the second tap had no new pick to apply.
        assertNull(session.statusCreateVideoData.bgPath)

        // Tapping outside the panel with nothing selected any more removes the background.
        scene.selectedModel = null
        // Reopens the panel with no selection.
        scene.showPanel(true)
        scene.view.findViewById<View>(R.id.cancel_pb).performClick()
        shadowOf(scene.handler.looper).idle()
        // Removal leaves an empty string, not null.
        assertEquals("", session.statusCreateVideoData.bgPath)
        // The outside area is hidden once the panel closes.
        assertEquals(View.GONE, scene.view.findViewById<View>(R.id.cancel_pb).visibility)
    }

    @Test
    fun cancelPutsBackTheAppliedBackgroundAndALaterTapOutsideKeepsIt() {
        val session = EditSession().apply { statusCreateVideoData = StatusCreateVideoData(); videoPath = "/sdcard/v.mp4" }
        val scene = host(session).findSceneByTag<StatusBackgroundScene>("StatusBackgroundScene")
        val outside = scene.view.findViewById<View>(R.id.cancel_pb)
        // a.png is applied and then committed by the outside tap.
        scene.applyBackground(StatusBackgroundModel("1", "/sdcard/a.png"))
        outside.performClick()
        scene.showPanel(true)
        // b.png is applied but not committed before cancel.
        scene.applyBackground(StatusBackgroundModel("2", "/sdcard/b.png"))
        shadowOf(scene.handler.looper).idle()

        // Cancel puts back a.png, the last committed pick.
        scene.view.findViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(scene.handler.looper).idle()
        assertEquals("/sdcard/a.png", session.statusCreateVideoData.bgPath)
        scene.showPanel(true)
        // Tapping outside after the cancel keeps a.png.
        outside.performClick()
        shadowOf(scene.handler.looper).idle()
        assertEquals("/sdcard/a.png", session.statusCreateVideoData.bgPath)
    }

    @Test
    fun aDownloadThatEndsAfterANewerPickDoesNotReplaceIt() {
        val session = EditSession().apply { statusCreateVideoData = StatusCreateVideoData(); videoPath = "/sdcard/v.mp4" }
        val root = host(session)
        val scene = root.findSceneByTag<StatusBackgroundScene>("StatusBackgroundScene")
        // A model without a path, so its image has to be downloaded first.
        val downloading = StatusBackgroundModel("1")
        scene.applyBackground(downloading)
        // A newer pick with a local path, applied before the download ends.
        scene.applyBackground(StatusBackgroundModel("2", "/sdcard/b.png"))
        shadowOf(scene.handler.looper).idle()

        // A folder with bg.png, standing in as the unzipped download.
        val unzipped = File(root.requireActivity().cacheDir, "bg1").apply { mkdirs() }
        File(unzipped, "bg.png").writeText("png")
        // Success reported for the older model after the newer pick.
        scene.createFetchEffectListener(downloading).onSuccess(Effect().apply { unzipPath = unzipped.path })
        shadowOf(scene.handler.looper).idle()
        // The newer pick stays.
        assertEquals("/sdcard/b.png", session.statusCreateVideoData.bgPath)
    }

    @Test
    fun plainSessionHasNoBackgroundPanel() {
        // A session without status data gets no background scene.
        assertNull(host(EditSession()).findSceneByTag<StatusBackgroundScene>("StatusBackgroundScene"))
    }
}
