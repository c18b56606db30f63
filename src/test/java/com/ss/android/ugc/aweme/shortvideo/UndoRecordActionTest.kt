/*
 * Records two held segments on the record activity, then checks what the delete control and the
 * next control do. Deleting drops the last segment from the progress bar, the shooting time and
 * the disk. Next opens the editor with the segment that is left. Deleting the last segment hides
 * the bar and the next control.
 */
package com.ss.android.ugc.aweme.shortvideo

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Deleting the last recorded segment on the record screen, and going on to the editor with the rest. */
@RunWith(RobolectricTestRunner::class)
class UndoRecordActionTest {

    @Test
    fun deleteDropsTheLastSegmentAndNextEditsTheRest() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().visible().get()
        val shutter = activity.findViewById<View>(R.id.record_shutter)
        // Each held (the clock read around the hold: the page's own work may move it on).
        val held = listOf(1000L, 2500L).map { ms ->
            val start = SystemClock.uptimeMillis()
            // The clock is read before the down event and after the idle, so each hold's recorded
            // length is measured rather than assumed.
            touch(shutter, MotionEvent.ACTION_DOWN)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            (SystemClock.uptimeMillis() - start).also { touch(shutter, MotionEvent.ACTION_UP) }
        }
        // File paths are taken before any delete, so the test can still check afterwards whether
        // each file exists.
        val files = activity.shortVideoContext.videoSegments.map { File(it.path!!) }
        val bar = activity.findViewById<RecordProgressBar>(R.id.record_progress)
        // Each bar segment's duration must equal the hold measured for it, in recording order.
        assertEquals(held, bar.segments.map { it.duration })

        activity.findViewById<View>(R.id.record_delete).performClick()
        assertEquals(held.take(1), bar.segments.map { it.duration })
        // The shooting total becomes the first hold alone, since the second segment's time is
        // removed along with it.
        assertEquals(held[0], activity.shortVideoContext.shootingTotalTime)
        assertTrue(files[0].isFile)
        // The deleted segment's file is removed from disk, while the kept one stays.
        assertFalse(files[1].exists())

        activity.findViewById<View>(R.id.record_next).performClick()
        // nextStartedActivity returns the intent the record page started, which is then read back
        // as an editor session.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VEVideoPublishEditActivity::class.java.name, started.component?.className)
        val session = VEVideoPublishEditActivity.createSession(started)
        assertEquals(listOf(files[0].path), session.previewInfo!!.videoList.map { it.videoPath })
        // Only the first file is handed to the editor, and its length equals the first hold.
        assertEquals(held[0], session.videoLength)

        // Deleting the last one leaves nothing to delete or edit: the controls go.
        activity.findViewById<View>(R.id.record_delete).performClick()
        assertFalse(files[0].exists())
        assertFalse(bar.isShown)
        // With no segment left, both the progress bar and the next control are hidden.
        assertFalse(activity.findViewById<View>(R.id.record_next).isShown)
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same moment, so each event stands alone and the hold
        // comes from the idle between them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }
}
