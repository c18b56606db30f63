/*
 * Follows one stitch run from launcher to result. The launcher's started intent is replayed into a
 * real StitchTrimmingActivity, so the screen gets exactly what the launcher packed. After each
 * click the main looper is idled so posted UI changes land before asserting. The result intent's
 * segment list is the output checked.
 */
package com.ss.android.ugc.aweme.shortvideo.stitch

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stitch launcher opens the trimming screen over the original clip: the introduction shows
 * until "try it" over the bottom bar's kept time, then the kept part of the clip comes back at next.
 */
@RunWith(RobolectricTestRunner::class)
class StitchTrimmingActivityTest {

    @Test
    fun launcherOpensTrimmingThatGivesBackTheKeptClip() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The 8000L passed here is the value totalDuration on the root scene's edit view is
        // expected to report.
        val params = StitchParams(EditVideoSegment("/origin.mp4", null, VideoFileInfo(720, 1280, 8000L, 30)))
        StitchTrimmingActivity.launcher.open(caller, params, "creation-1")
        // The launcher must start the screen for a result from the caller, under
        // REQUEST_STITCH_TRIMMING.
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(StitchTrimmingActivity.REQUEST_STITCH_TRIMMING, started.requestCode)

        // Building from the started intent hands the activity the params and creation id the
        // launcher put in it.
        val activity = Robolectric.buildActivity(StitchTrimmingActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tryIt = activity.findViewById<View>(R.id.click_button_try_it)
        assertNotNull(tryIt)
        assertEquals(8000L, activity.rootScene.getVideoEditView().totalDuration())
        // The bottom bar shows the kept time out of the timeline the root scene hands it.
        assertEquals("8.0 s of 8.0 s", activity.findViewById<TextView>(R.id.tvTime).text.toString())

        // Tapping try it dismisses the introduction, so its button leaves the view tree.
        tryIt.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.findViewById<View>(R.id.click_button_try_it))

        // Keeps 2000 to 8000 ms of the 8000 ms clip; these bounds must come back as the segment's
        // start and end.
        activity.rootScene.getVideoEditView().setPlayBoundary(2000L, 8000L)
        activity.findViewById<View>(R.id.cut_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Next finishes the screen, leaving the kept segments in the result under EXTRA_SEGMENTS.
        assertTrue(activity.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val clips = shadowOf(activity).resultIntent.getSerializableExtra(VECutVideoActivity.EXTRA_SEGMENTS) as List<VideoSegment2>
        assertEquals(listOf("/origin.mp4"), clips.map { it.path })
        assertEquals(2000L to 8000L, clips[0].start to clips[0].end)
        assertFalse(clips[0].removed)
    }
}
