/*
 * Drives the cut screen through a Robolectric activity started with two clips of 3000 ms and 2000
 * ms. Tapping the second clip in the strip loads it alone into the edit view and shows the bottom
 * panel, which the preview view model then reports as shown. A play boundary set on the edit view,
 * followed by confirm, writes start and end onto that clip in the presenter's list and relabels
 * its strip entry. Cancel hides the panel and brings the full timeline back. Each click is
 * followed by idle so posted work finishes before the checks run.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A cut of two clips shows their strip; a tapped clip is trimmed alone on the timeline in its
 * panel, confirm keeps the range on it and cancel slides the panel away, back to all clips.
 */
@RunWith(RobolectricTestRunner::class)
class CutVideoMultiBottomSceneTest {

    /**
     * Builds a segment that spans its whole length, from start 0 to an end equal to its duration.
     */
    private fun clip(path: String, duration: Long) = VideoSegment2().apply {
        this.path = path
        this.duration = duration
        start = 0L
        end = duration
    }

    /**
     * Advances the main looper's fake clock by 500 ms and runs the tasks that fall due, so posted
     * work and delayed animations complete.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun clipTrimmedInItsPanelIsKeptAndCancelGoesBackToAllClips() {
        val clips = arrayListOf(clip("/a.mp4", 3000L), clip("/b.mp4", 2000L))
        val activity = Robolectric.buildActivity(
            VECutVideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VECutVideoActivity::class.java)
                .putExtra(VECutVideoActivity.EXTRA_SEGMENTS, clips)
        ).setup().get()
        idle()
        val strip = activity.findViewById<LinearLayout>(R.id.cut_multi_clips)
        assertEquals(2, strip.childCount)

        strip.getChildAt(1).performClick()
        idle()
        val editView = activity.cutVideoRootScene.getVideoEditView()
        // Only the tapped clip is on the timeline, so its length is the second clip's 2000 ms.
        assertEquals(2000L, editView.totalDuration())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cut_multi_bottom).visibility)
        val preview = JediViewModelProviders.of(activity).get(CutVideoPreviewViewModel::class.java)
        assertEquals(true, preview.bottomShown().value)

        editView.setPlayBoundary(500L, 1500L)
        activity.findViewById<View>(R.id.cut_multi_confirm).performClick()
        idle()
        val kept = activity.cutVideoRootScene.getCutVideoPresenter().videoEditViewModel.originVideoList[1]
        // The confirmed range lands on index 1 of originVideoList, which is the clip that was
        // tapped.
        assertEquals(500L to 1500L, kept.start to kept.end)
        // The label joins the clip's one-based number with its kept length: 1500 - 500 = 1000 ms,
        // shown as 1.0 s.
        assertEquals("2  1.0 s", (strip.getChildAt(1) as TextView).text.toString())

        activity.findViewById<View>(R.id.cut_multi_cancel).performClick()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cut_multi_bottom).visibility)
        assertEquals(false, preview.bottomShown().value)
        // With all clips back the timeline is 3000 + 1000 = 4000 ms, so the trim on the second
        // clip still counts after cancel.
        assertEquals(4000L, editView.totalDuration())
    }
}
