/*
 * Starts the cut activity on one clip, with a creation id and a shoot way in the intent, and
 * narrows the edit view's play range. It then posts to the view model's right-end seeking update,
 * which stands for letting go of that end. The event logger's output captured by ShadowLog must
 * then hold exactly one upload_duration_adjust line, whose fields the tests check. The content
 * type follows the clip's full length, not the part that was kept.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Letting go of an end of the cut screen's timeline reports the kept duration with the creation,
 * and the content type from the timeline's length.
 */
@RunWith(RobolectricTestRunner::class)
class CutVideoUploadObserverTest {

    /**
     * Returns the single logged message; clipMs sets the timeline length, and keepTo sets the
     * right end of the kept range, which starts at 0.
     */
    private fun adjustRightEnd(clipMs: Long, keepTo: Long): String {
        val clip = VideoSegment2().apply { path = "/a.mp4"; duration = clipMs; start = 0L; end = clipMs }
        val activity = Robolectric.buildActivity(
            VECutVideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VECutVideoActivity::class.java)
                .putExtra(VECutVideoActivity.EXTRA_SEGMENTS, arrayListOf(clip))
                .putExtra("creation_id", "c-1")
                .putExtra("shoot_way", "upload")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.cutVideoRootScene.getVideoEditView().setPlayBoundary(0L, keepTo)
        // Logs from activity setup are cleared so that only the lines caused by the release are
        // counted.
        ShadowLog.clear()
        // Setting null on rightSeekingUpdate is taken as the end being let go; the looper is then
        // idled so the observers run.
        ViewModelProviders.of(activity).get(VideoEditViewModel::class.java).rightSeekingUpdate.value = null
        shadowOf(Looper.getMainLooper()).idle()
        val logs = ShadowLog.getLogsForTag(EventLogger.TAG).map { it.msg }.filter { it.startsWith("upload_duration_adjust") }
        assertEquals(1, logs.size)
        return logs[0]
    }

    @Test
    fun releasedEndReportsTheKeptDuration() {
        val msg = adjustRightEnd(5000L, 3000L)
        assertTrue(msg, msg.contains("content_duration_ms=3000"))
        assertTrue(msg, msg.contains("creation_id=c-1"))
        assertTrue(msg, msg.contains("shoot_way=upload"))
        assertTrue(msg, msg.contains("content_type=video"))
    }

    @Test
    fun timelinePastOneMinuteIsALongVideo() {
        // 90000 ms is past one minute, so the type is long_video even though only 30000 ms is
        // kept.
        val msg = adjustRightEnd(90000L, 30000L)
        assertTrue(msg, msg.contains("content_type=long_video"))
    }
}
