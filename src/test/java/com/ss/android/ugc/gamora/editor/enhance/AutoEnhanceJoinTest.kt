/*
 * Opens the real edit activity on a one-clip preview built from a temporary video file, with the
 * auto-enhance switch mocked on. It then drives the toolbar view model's click event twice and
 * reads the root scene's model after each click. The main looper is idled after setup and after
 * each click, so posted work has run before the toolbar is looked up or the model is read.
 */
package com.ss.android.ugc.gamora.editor.enhance

import android.content.Intent
import android.os.Parcelable
import com.bytedance.als.ApiCenter
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewInfoBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Where the switch allows it, the toolbar's enhance item turns auto enhance on and off through its component. */
@RunWith(RobolectricTestRunner::class)
class AutoEnhanceJoinTest {
    /**
     * Clears every mocked switch after each test, so the enhance switch does not carry into other
     * tests run in the same process.
     */
    @After
    fun clear() = ABMockManager.getInstance().clear()

    @Test
    fun enhanceItemFlipsTheSessionsChoice() {
        // Set before the activity is built, so the value is already in place while the editor sets
        // up.
        ABMockManager.getInstance().setValue("enable_auto_enhance", true)
        // Writes 64 bytes so the clip's path points to a real, non-empty file, and removes it when
        // the test JVM exits.
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)); deleteOnExit() }
        // One clip of 3000 ms whose size matches the 720 by 1280 used by the preview builder
        // below.
        val clip = EditVideoSegment(video.path, video.path, VideoFileInfo(720, 1280, 3000L, 30, 0), null)
        val info = PreviewInfoBuilder(720, 1280).buildPreviewInfo(listOf(clip))
        // The preview info goes in under "extra_edit_preview_info", and the cast selects the
        // Parcelable overload of putExtra.
        val activity = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java,
                Intent().putExtra("extra_edit_preview_info", info as Parcelable)).setup().get()
        ShadowLooper.idleMainLooper()
        val toolbar = ApiCenter.of(activity).get(EditToolbarViewModel::class.java)

        // Posting 9 and idling delivers one click; posting the same value again switches the
        // choice back, which the second assertion checks.
        toolbar.toolbarClickEvent.value = 9
        ShadowLooper.idleMainLooper()
        assertTrue(activity.editRootScene.mModel.autoEnhanceOn)
        toolbar.toolbarClickEvent.value = 9
        ShadowLooper.idleMainLooper()
        assertFalse(activity.editRootScene.mModel.autoEnhanceOn)
    }
}
