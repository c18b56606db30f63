/*
 * Robolectric tests on the record screen's record control component, obtained through ApiCenter.
 * launch() opens VideoRecordNewActivity, checks that ApiCenter and the record logic's default
 * container hold the same RecordControlApi, and returns it as DMTRecordControlComponent. The tests
 * follow one start and stop through its live data and result subject, press the shutter view while
 * advancing the main looper's clock to check segments, files and the progress bar, check the
 * automatic stop at the shoot's limit with and without a short song, and check how control
 * variants are registered and selected. Each test ends by clearing the current music, because
 * PublishManager is a singleton and the song test sets one.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bytedance.als.ApiCenter
import com.bytedance.als.Observer
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.RecordControlBinder
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.tools.RecordStopEvent
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabComponent
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressBar
import android.media.MediaMetadataRetriever
import android.widget.ListView
import com.ss.android.ugc.aweme.choosemusic.ChooseMusicActivity
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import org.junit.After
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The record screen's record control: its moments, its variants and the jobs it hands out. */
@RunWith(RobolectricTestRunner::class)
class RecordControlCoreComponentTest {

    /**
     * The assertSame shows that one instance serves both lookups, and the cast expects the
     * launcher's implementation.
     */
    private fun launch(): Pair<VideoRecordNewActivity, DMTRecordControlComponent> {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val api = ApiCenter.of(activity).get(RecordControlApi::class.java)
        assertSame(api, activity.recordLogic.logicContainer.defaultContainer!!.get(RecordControlApi::class.java))
        return activity to api as DMTRecordControlComponent
    }

    @Test
    fun launcherRecordControlFollowsAShootAndItsResults() {
        val (activity, control) = launch()
        val seen = mutableListOf<String>()
        // Each observer appends a label, so the list records the order in which the live data
        // fired; the enable label also records its value.
        control.recordStartedData.observe(activity, Observer { seen.add("started") })
        control.stopData.observe(activity, Observer { seen.add("stopped") })
        control.enableData.observe(activity, Observer { seen.add("enabled=$it") })
        var results = 0
        control.resultSubject.subscribe { results++ }

        // Enabling comes before the start, which is why "enabled=true" is first in the expected
        // order.
        control.setEnabledState(true)
        control.notifyRecordStart()
        assertEquals(RecordState.ActiveState, control.recordState)
        assertFalse(control.hasStopped.value)

        // After sendStopEvent, notifyRecordStop and one NotifyResultRunnable, the test expects
        // stopData to have fired, the state to be back to idle with hasStopped set, this very
        // event kept as the last one, and exactly one result.
        val stop = RecordStopEvent().withReason(1)
        control.sendStopEvent(stop)
        control.notifyRecordStop(stop)
        NotifyResultRunnable(control).run()

        assertEquals(listOf("enabled=true", "started", "stopped"), seen)
        assertEquals(RecordState.IdleState, control.recordState)
        assertTrue(control.hasStopped.value)
        assertSame(stop, control.lastStopEvent)
        assertEquals(1, results)

        control.setRecordDuration(6000)
        // ResetDurationAction brings a duration of 6000 back to 0.
        ResetDurationAction(control).invoke()
        assertEquals(0L, control.recordDuration)
    }

    /** Holding the shutter records a segment, a tap records until the next tap; each goes to a file
     * of the shoot's workspace and the progress bar shows them against the shoot's limit. */
    @Test
    fun shutterRecordsSegmentsThatTheProgressBarShows() {
        val intent = Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot")
        // visible() attaches the window, so isShown reflects the real view tree.
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        val shutter = activity.findViewById<View>(R.id.record_shutter)
        // The bottom tabs hide as soon as recording starts and stay hidden after the segments.
        val tabs = (ApiCenter.of(activity).get(BottomTabHost::class.java) as RecordBottomTabComponent).tabScene.view!!
        assertTrue(shutter.isShown)
        assertTrue(tabs.isShown)
        assertFalse(activity.findViewById<View>(R.id.record_next).isShown)

        // Held for two seconds (the clock read around the hold: the page's own work may move it on).
        var start = SystemClock.uptimeMillis()
        touch(shutter, MotionEvent.ACTION_DOWN)
        assertFalse(tabs.isShown)
        idleFor(2000)
        // The hold is measured from the clock instead of assumed to be 2000, and the check at the
        // end only requires it to be at least that long.
        val held = SystemClock.uptimeMillis() - start
        touch(shutter, MotionEvent.ACTION_UP)
        // Tapped, and tapped again a second later.
        start = SystemClock.uptimeMillis()
        // In tap mode the first down and up pair starts a recording that goes on through the idle
        // until the second tap stops it.
        touch(shutter, MotionEvent.ACTION_DOWN)
        touch(shutter, MotionEvent.ACTION_UP)
        idleFor(1000)
        val tapped = SystemClock.uptimeMillis() - start
        touch(shutter, MotionEvent.ACTION_DOWN)
        touch(shutter, MotionEvent.ACTION_UP)

        val segments = activity.shortVideoContext.videoSegments
        assertTrue(held >= 2000 && tapped >= 1000)
        // Segment lengths match the measured times exactly, so recording time follows the looper
        // clock; the files are named by segment order and exist on disk, and the total is their
        // sum.
        assertEquals(listOf(held, tapped), segments.map { it.duration })
        assertEquals(listOf("segment_0.mp4", "segment_1.mp4"), segments.map { File(it.path!!).name })
        assertTrue(segments.all { File(it.path!!).isFile })
        assertEquals(held + tapped, activity.shortVideoContext.shootingTotalTime)
        val bar = activity.findViewById<RecordProgressBar>(R.id.record_progress)
        assertTrue(bar.isShown)
        // With no song picked, the limit is 15 000.
        assertEquals(15_000L, bar.maxDuration)
        assertEquals(listOf(held, tapped), bar.segments.map { it.duration })
        // Delete and next appear once segments exist; next was hidden before the first press.
        assertTrue(activity.findViewById<View>(R.id.record_delete).isShown)
        assertTrue(activity.findViewById<View>(R.id.record_next).isShown)
        assertFalse(tabs.isShown)
    }

    /**
     * Clears the song that recordingStopsAtTheShootsLimit sets, so later tests start without
     * music.
     */
    @After
    fun noCurrentMusic() = PublishManager.getInstance().setCurrentMusic(null)

    /** Held past its limit, a recording stops by itself at the limit the shoot's duration provider
     * gives: 15 s, or the picked song's length when shorter; a further press then records nothing. */
    @Test
    fun recordingStopsAtTheShootsLimit() {
        val intent = Intent().putExtra("creation_id", "c-1").putExtra("shoot_way", "direct_shoot")
        var activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        var shutter = activity.findViewById<View>(R.id.record_shutter)
        touch(shutter, MotionEvent.ACTION_DOWN)
        idleFor(17_000)
        touch(shutter, MotionEvent.ACTION_UP)
        touch(shutter, MotionEvent.ACTION_DOWN)
        idleFor(1000)
        touch(shutter, MotionEvent.ACTION_UP)
        // The 17 s hold is cut at 15 000 and the bar is full, so the 1 s press after it adds no
        // segment.
        assertEquals(listOf(15_000L), activity.shortVideoContext.videoSegments.map { it.duration })
        val bar = activity.findViewById<RecordProgressBar>(R.id.record_progress)
        assertTrue(bar.full)
        assertEquals(15_000L, bar.maxDuration)

        // A 5 s song picked through "Choose music".
        val song = AVMusic().apply { musicId = "5"; name = "Short"; duration = 5000 }
        // The song is saved, a file is written at its local path, and the shadow reports 5000 as
        // that file's length, so the duration read from the file agrees with the song's.
        AppServices.get().musicService().saveMusic(song)
        val path = AppServices.get().musicFileService.getMusicLocalPath(song)
        File(path).apply { parentFile?.mkdirs() }.writeText("audio")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        // A new page with the same intent; "Choose music" starts ChooseMusicActivity for a result,
        // its first item is clicked, and the result is handed back and processed by idling the
        // looper.
        activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().visible().get()
        activity.findViewById<View>(R.id.tv_choose_music).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(ChooseMusicActivity::class.java, request).setup().get()
        (shadowOf(chooser).contentView as ListView).performItemClick(null, 0, 0)
        shadowOf(activity).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        shutter = activity.findViewById(R.id.record_shutter)
        touch(shutter, MotionEvent.ACTION_DOWN)
        idleFor(2000)
        touch(shutter, MotionEvent.ACTION_UP)
        touch(shutter, MotionEvent.ACTION_DOWN)
        idleFor(6000)
        touch(shutter, MotionEvent.ACTION_UP)
        val segments = activity.shortVideoContext.videoSegments.map { it.duration }
        assertEquals(2, segments.size)
        // Two segments that add up to 5000: the 6 s press stops once the total reaches the song's
        // length, roughly 2000 plus 3000.
        assertEquals(5000L, segments.sum())
        assertEquals(5000L, activity.findViewById<RecordProgressBar>(R.id.record_progress).maxDuration)
    }

    /**
     * Each touch is at (1, 1) with its down and event times set to now, and is not recycled.
     */
    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due, so holds of several
     * seconds pass without real waiting.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun firstVariantIsInUseUntilAKnownOneIsSelected() {
        val (activity, control) = launch()
        // The launcher's control comes with its binder (on the page's camera) under the record tabs' key.
        val binder = control.currentControl() as RecordControlBinder
        assertSame(ApiCenter.of(activity).get(CameraComponent::class.java), binder.cameraApiComponent)
        // Registering a variant does not change the current control.
        control.register(DefaultRecordControl::class.java, "default")
        assertSame(binder, control.currentControl())

        // A class that was never registered leaves the current control as it is;
        // DefaultRecordControl gives the value registered for it, and RecordControlComponentKey
        // gives the binder back.
        control.select(Int::class.java)
        assertSame(binder, control.currentControl())
        control.select(DefaultRecordControl::class.java)
        assertEquals("default", control.currentControl())
        control.select(RecordControlComponentKey::class.java)
        assertSame(binder, control.currentControl())
    }
}
