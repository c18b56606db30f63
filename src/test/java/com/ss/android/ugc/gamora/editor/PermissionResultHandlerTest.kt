/*
 * Feeds microphone permission answers to PermissionResultHandler for a hosted EditRootScene. A
 * denial adds no voice-over scene and shows a toast with the denied message. A grant, once the
 * view model has a video editor, adds the voice-over scene holding an editor. Main looper work
 * runs after each answer, before the checks.
 */
package com.ss.android.ugc.gamora.editor

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.bytedance.scene.NavigationSceneUtils
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.audiorecord.EditAudioRecordScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The microphone answer for the voice-over: allowed opens the voice-over panel, refused only tells so. */
@RunWith(RobolectricTestRunner::class)
class PermissionResultHandlerTest {
    /**
     * Hosts a new EditRootScene with a fresh session in a new FragmentActivity and returns both.
     */
    private fun rootScene(): Pair<FragmentActivity, EditRootScene> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scene = EditRootScene(EditSession())
        NavigationSceneUtils.setupWithActivity(activity, EditRootScene::class.java, null) { _, name, _ ->
            if (EditRootScene::class.java.name == name) scene else null
        }
        return activity to scene
    }

    @Test
    fun grantOpensTheVoiceOverPanelAndRefusalOnlyTells() {
        val (activity, scene) = rootScene()
        // The answer arrives as parallel arrays, with each permission and its result at the same
        // index.
        PermissionResultHandler(scene).onRequestPermissionResult(
            arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertNull(scene.findSceneByTag("EditAudioRecordScene"))
        assertEquals(activity.getString(R.string.gamora_record_audio_permission_denied), ShadowToast.getTextOfLatestToast())

        // The editor is set on the view model before the grant, so the panel that the grant opens
        // has one to record over.
        scene.editViewModel.videoEditor.value = VideoEditor(activity.cacheDir.path)
        PermissionResultHandler(scene).onRequestPermissionResult(
            arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        // The panel records over the page's editor (ProgressAnimatorListener reads its position).
        assertNotNull(scene.findSceneByTag<EditAudioRecordScene>("EditAudioRecordScene").getVideoEditor())
    }
}
