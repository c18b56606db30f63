/*
 * Drives the record activity under Robolectric with the story_mode_interaction AB value switched
 * on. shownText finds a visible label by its exact text, and tap sends a down and an up event with
 * the main looper advanced in between. The test switches to the photo tab and taps the shutter
 * twice. It then polls until the media scanner has seen two paths, and checks them against the
 * files in the photo directory. Finally it returns to the default tab and holds the shutter for a
 * second, expecting one video segment and no new photo.
 */
package com.ss.android.ugc.aweme.servicimpl

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.abmock.ABMockManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.experiment.QuickShootModeExperiment
import com.ss.android.ugc.aweme.port.`in`.FileProvider
import com.ss.android.ugc.aweme.shortvideo.RecordTabNames
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.time.Duration

/** With the photo tab on (story_mode_interaction), a shutter tap in the photo tab takes a picture that
 * the photo chain saves as a PNG and hands to the gallery; back in the split tab the shutter records. */
@RunWith(RobolectricTestRunner::class)
class PhotoTabTest {
    @After
    fun clear() = ABMockManager.getInstance().clear()

    private fun shownText(view: View, text: String): TextView? = when {
        // isShown also needs every ancestor to be visible, so a label with the same text on a
        // hidden page is skipped.
        view is TextView && view.text.toString() == text && view.isShown -> view
        // This searches depth-first in child order and returns the first shown match, or null when
        // no child holds one.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shownText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun tap(view: View, holdMs: Long = 0) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Idling the main looper for holdMs moves the Robolectric clock forward, so the shutter
        // sees the press last that long. With the default of 0 it is a plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        // The up event keeps the down time as its start and uses the clock after the hold as its
        // event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun photoTabTapSavesAPicture() {
        // The experiment's mode-1 flag is read once: read before the setting, so it keeps its default.
        QuickShootModeExperiment.isMode2()
        ABMockManager.getInstance().setValue("story_mode_interaction", true)
        // The launch intent carries a creation id and a shoot way, as the activity reads them from
        // its extras.
        val intent = Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot")
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        val decor = activity.window.decorView
        // The !! makes the test fail at once if the photo tab label is not shown.
        shownText(decor, activity.getString(R.string.shoot_tab_photo))!!.performClick()
        // Idling runs the tab switch the click posted, before the shutter is looked up and tapped.
        shadowOf(Looper.getMainLooper()).idle()
        val shutter = activity.findViewById<View>(R.id.record_shutter)
        tap(shutter)
        // Two taps should give two saved pictures, which the count checks below expect.
        tap(shutter)

        val photos = File(FileProvider().getDirectory("photo"))
        val deadline = System.currentTimeMillis() + 20_000
        // This polls in real time, sleeping 20 ms and idling the main looper each round so posted
        // results are delivered. It stops at two scanned paths or after 20 seconds, and the
        // assertions then report whatever arrived.
        while (ShadowMediaScannerConnection.getSavedPaths().size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Both lists are sorted so that the comparison with the scanner's paths does not depend on
        // order.
        val saved = photos.listFiles()!!.map { it.path }.sorted()
        assertEquals(2, saved.size)
        assertEquals(saved, ShadowMediaScannerConnection.getSavedPaths().sorted())
        // decodeFile returns null for a file that is not a readable image, so each file must be a
        // decodable PNG.
        assertTrue(saved.all { it.endsWith(".png") && BitmapFactory.decodeFile(it) != null })
        assertTrue(activity.shortVideoContext.videoSegments.isEmpty())
        // Photo shots must add no segment, either to the shooting context or to the recorder.
        assertTrue(activity.recordControlApi.mediaRecorder.segments().isEmpty())

        shownText(decor, RecordTabNames.getDefaultTabName())!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A 1000 ms hold in the default tab records exactly one video segment.
        tap(shutter, 1000)
        assertEquals(1, activity.shortVideoContext.videoSegments.size)
        // The recording must leave the photo folder at the two pictures taken before.
        assertEquals(2, photos.listFiles()!!.size)
    }
}
