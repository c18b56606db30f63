package com.ss.android.ugc.aweme.shortvideo.vechoosecover

import android.content.Intent
import android.os.Looper
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cover chooser opened as the publish page opens it: once its preview is prepared, the
 * prepare-done event carries the video's creation and shows the subtitle over the cover; a video
 * whose frame cannot be read shows no cover.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseCoverActivityTest {
    @Test
    fun prepareDoneBindsTheSubtitleWithTheCreation() {
        val model = EditSession().apply {
            creationId = "creation-1"
            videoPath = "/missing.mp4"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseCoverActivity::class.java)
            .putExtra("KEY_VIDEO_PUBLISH_EDIT_MODEL", model)
        val activity = Robolectric.buildActivity(ChooseCoverActivity::class.java, intent).setup().get()
        var waited = 0
        while (activity.params == null && waited++ < 1000) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("creation-1", activity.params["creation_id"])
        assertEquals(View.VISIBLE, activity.subtitleView.visibility)
        assertEquals(View.GONE, activity.coverView.visibility)
    }
}
