/*
 * Drives VECutVideoActivity under Robolectric. Clips are registered with
 * ShadowMediaMetadataRetriever so the page can read their length and size. Most tests open three
 * clips of 3, 2 and 5 s through ActivityLauncher, open one clip from the strip, and then trim,
 * speed, rotate or delete it through touches and clicks. They check the clip ranges, the engine's
 * duration, the title text and what the page starts or returns on next and back. Some simpler
 * tests launch the page directly with two clips of 3 and 2 s. editorFromLauncher is also called
 * from other tests to reach the editor through the record page.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.ShareContext
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.media.MediaMetadataRetriever
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.av.ActivityLauncher
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivityTest
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import android.content.ComponentName
import org.robolectric.shadows.ShadowLooper
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.vesdk.ROTATE_DEGREE
import java.io.File
import java.time.Duration
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.bytedance.jedi.arch.JediViewModelProviders
import androidx.lifecycle.ViewModelProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The cut screen opened with its clips: a clip opened from the strip is trimmed, sped up, turned or
 * deleted alone; next writes the cut and opens the editor on it; back gives nothing.
 */
@RunWith(RobolectricTestRunner::class)
class VECutVideoActivityTest {
    companion object {
        /** The editor as a user reaches it: on the launcher the shutter held for each length, then Next. */
        @JvmStatic
        fun editorFromLauncher(vararg holds: Long): VEVideoPublishEditActivity {
            val record = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().visible().get()
            val shutter = record.findViewById<View>(R.id.record_shutter)
            for (ms in holds) {
                val now = SystemClock.uptimeMillis()
                shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
                // The up event's time is the down time plus the hold, matching the clock the idle
                // advanced.
                shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + ms, MotionEvent.ACTION_UP, 1f, 1f, 0))
            }
            for (segment in record.shortVideoContext.videoSegments) {
                // The retriever reports these values for the segment's path, so the editor can
                // read its duration and a 720x1280 size.
                ShadowMediaMetadataRetriever.addMetadata(segment.path, MediaMetadataRetriever.METADATA_KEY_DURATION, segment.duration.toString())
                ShadowMediaMetadataRetriever.addMetadata(segment.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
                ShadowMediaMetadataRetriever.addMetadata(segment.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
            }
            record.findViewById<View>(R.id.record_next).performClick()
            return Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, shadowOf(record).nextStartedActivity)
                .setup().visible().get().also { ShadowLooper.idleMainLooper() }
        }
    }

    /**
     * Builds a clip kept whole, from 0 to its duration, at 720x1280.
     */
    private fun clip(path: String, duration: Long) = VideoSegment2().apply {
        this.path = path
        this.duration = duration
        start = 0L
        end = duration
        width = 720
        height = 1280
    }

    /**
     * The page is launched directly with clips of 3 s and 2 s, 5 s in all. The share extra is put
     * even when null.
     */
    private fun launch(share: ShareContext? = null) = Robolectric.buildActivity(
        VECutVideoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), VECutVideoActivity::class.java)
            .putExtra(VECutVideoActivity.EXTRA_SEGMENTS, arrayListOf(clip("/a.mp4", 3000L), clip("/b.mp4", 2000L)))
            .putExtra("extra_share_context", share)
    ).setup()

    /**
     * idle runs only the tasks already due, while idleFor below also moves the clock forward by
     * the given time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The cut as ActivityLauncher opens it, with clips of 3 s, 2 s and 5 s (files the platform reads). */
    private fun openThreeClips(): VECutVideoActivity {
        // The clips total 3 + 2 + 5 = 10 s, which is why the title first reads "10.0 s of 10.0 s".
        val clips = arrayListOf(clip("/clips/a.mp4", 3000L), clip("/clips/b.mp4", 2000L), clip("/clips/c.mp4", 5000L))
        clips.forEach {
            ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_DURATION, it.duration.toString())
            ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
            ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Request code 3 and creation id "c-9" are passed in here, and both are read back later.
        ActivityLauncher().openCutVideo(host, Intent().putExtra(VECutVideoActivity.EXTRA_SEGMENTS, clips)
            .putExtra("creation_id", "c-9"), 3)
        // nextStartedActivityForResult returns both the intent and the request code the host used.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(3, started.requestCode)
        val activity = Robolectric.buildActivity(VECutVideoActivity::class.java, started.intent).setup().get()
        // Idling for 500 ms lets the page's delayed setup run before a test acts on it.
        idleFor(500)
        return activity
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Only x varies between events; y is fixed at 5 so every touch lands on the timeline's row.
     */
    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5f, 0))
    }

    @Test
    fun trimmingTheOpenClipChangesItAlone() {
        val activity = openThreeClips()
        val strip = activity.findViewById<LinearLayout>(R.id.cut_multi_clips)
        val title = activity.findViewById<TextView>(R.id.cut_selected_time)
        assertEquals("10.0 s of 10.0 s", title.text.toString())
        // Child 2 of the strip is the third clip, the 5 s one, so the title then reads 5.0 of 5.0
        // s.
        strip.getChildAt(2).performClick()
        idleFor(500)
        assertEquals("5.0 s of 5.0 s", title.text.toString())

        // the left end dragged to 1 s of the 5 s clip, then a tap on the timeline
        val editView = activity.cutVideoRootScene.getVideoEditView()
        val width = editView.width.toFloat()
        touch(editView, MotionEvent.ACTION_DOWN, 0f)
        touch(editView, MotionEvent.ACTION_MOVE, width / 5)
        // A drag from 0 to a fifth of the width on a 5000 ms timeline moves the start by 5000 / 5
        // = 1000 ms.
        touch(editView, MotionEvent.ACTION_UP, width / 5)
        touch(editView, MotionEvent.ACTION_DOWN, width * 0.6f)
        // The tap at 0.6 of the width must not undo the trim, as the asserted ranges show.
        touch(editView, MotionEvent.ACTION_UP, width * 0.6f)
        idleFor(500)

        val clips = ViewModelProviders.of(activity).get(VideoEditViewModel::class.java).originVideoList
        // Only the opened clip changes, to 1000..5000. The first two clips stay whole.
        assertEquals(listOf(0L to 3000L, 0L to 2000L, 1000L to 5000L), clips.map { it.start to it.end })
        assertEquals("4.0 s of 5.0 s", title.text.toString())
    }

    @Test
    fun speedRotateAndDeleteReachTheEnginesTimeline() {
        val activity = openThreeClips()
        val strip = activity.findViewById<LinearLayout>(R.id.cut_multi_clips)
        val engine = activity.cutVideoRootScene.getCutVideoPresenter().videoEditor
        // The speed control is hidden until a clip is opened from the strip.
        assertFalse(activity.findViewById<View>(R.id.cut_speed).isShown)
        strip.getChildAt(1).performClick()
        idleFor(500)

        val speedBar = activity.findViewById<LinearLayout>(R.id.cut_speed_bar)
        assertFalse(speedBar.isShown)
        activity.findViewById<View>(R.id.cut_speed).performClick()
        idleFor(100)
        assertTrue(speedBar.isShown)
        (0 until speedBar.childCount).map { speedBar.getChildAt(it) as TextView }.first { it.text == "2x" }.performClick()
        // the 2 s clip plays in 1 s
        assertEquals(3000 + 1000 + 5000, engine.duration)
        // The strip label of the second clip shows the new 1.0 s length.
        assertEquals("2  1.0 s", (strip.getChildAt(1) as TextView).text.toString())

        activity.findViewById<View>(R.id.cut_rotate).performClick()
        // The rotation applies to clip index 1, the one that is open.
        assertEquals(ROTATE_DEGREE.ROTATE_90, engine.getClipRotate(1))

        activity.findViewById<View>(R.id.cut_delete).performClick()
        idleFor(500)
        // Deleting the open 2 s clip leaves 3000 + 5000 = 8000 ms, two strip children, a hidden
        // clip panel, and a title of 8.0 s.
        assertEquals(3000 + 5000, engine.duration)
        assertEquals(2, strip.childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cut_multi_bottom).visibility)
        assertEquals("8.0 s of 8.0 s", activity.findViewById<TextView>(R.id.cut_selected_time).text.toString())
    }

    @Test
    fun nextWritesTheCutAndOpensTheEditorOnIt() {
        val activity = openThreeClips()
        activity.findViewById<LinearLayout>(R.id.cut_multi_clips).getChildAt(2).performClick()
        idleFor(500)
        activity.findViewById<View>(R.id.cut_speed).performClick()
        idleFor(100)
        val speedBar = activity.findViewById<LinearLayout>(R.id.cut_speed_bar)
        (0 until speedBar.childCount).map { speedBar.getChildAt(it) as TextView }.first { it.text == "2x" }.performClick()
        // Cancel closes the single-clip panel but keeps the 2x speed, so the 5 s clip counts as
        // 2.5 s.
        activity.findViewById<View>(R.id.cut_multi_cancel).performClick()
        idleFor(500)
        // all clips again, 7.5 s: the first 1.5 s are cut off
        val editView = activity.cutVideoRootScene.getVideoEditView()
        // The total is 3000 + 2000 + 2500 = 7500 ms, and a drag to a fifth of the width removes
        // 7500 / 5 = 1500 ms.
        assertEquals(7500L, editView.totalDuration())
        touch(editView, MotionEvent.ACTION_DOWN, 0f)
        touch(editView, MotionEvent.ACTION_MOVE, editView.width / 5f)
        touch(editView, MotionEvent.ACTION_UP, editView.width / 5f)
        idleFor(500)
        activity.findViewById<View>(R.id.cut_next).performClick()

        var edit: Intent? = null
        // This polls for up to 10 s of real time, idling in 10 ms steps, until an intent other
        // than the cut page's own appears.
        val deadline = System.currentTimeMillis() + 10000
        while (edit == null && System.currentTimeMillis() < deadline) {
            idleFor(10)
            // (the cut itself was started before)
            edit = shadowOf(activity).nextStartedActivity?.takeIf { it.component!!.className != VECutVideoActivity::class.java.name }
        }
        assertEquals(VEVideoPublishEditActivity::class.java.name, edit!!.component!!.className)
        // The cut page finishes after starting the editor.
        assertTrue(activity.isFinishing)
        // single() requires exactly one video in the preview info, the file written for the cut.
        val segment = edit.getParcelableExtra<EditPreviewInfo>(VEVideoPublishEditActivity.EXTRA_PREVIEW_INFO)!!.videoList.single()
        assertTrue(File(segment.videoPath).isFile)

        // 1.5 s of the first clip, the second, then the 5 s clip at double speed
        val clips = ViewModelProviders.of(activity).get(VideoEditViewModel::class.java).originVideoList
        // The first clip now starts at 1500 ms, within a tolerance of 2 ms.
        assertEquals(1500.0, clips[0].start.toDouble(), 2.0)
        val editor = Robolectric.buildActivity(VEVideoPublishEditActivity::class.java, edit).setup().get()
        // The editor's length is 7500 - 1500 = 6000 ms, within 2 ms.
        assertEquals(6000.0, editor.publishModel.videoLength.toDouble(), 2.0)
        assertEquals(editor.publishModel.videoLength.toInt(), editor.editorData.value!!.getDuration())
        // The creation id passed in through openThreeClips reaches the editor's publish model.
        assertEquals("c-9", editor.publishModel.creationId)
    }

    /** The editor's Clips item: Next on the cut page gives the kept clips back to that editor and starts no other. */
    @Test
    fun theEditorsCutGivesTheClipsBackToThatEditor() {
        // Two holds of 3000 and 4000 ms give the editor two clips.
        val editor = editorFromLauncher(3000L, 4000L)
        val length = editor.editorData.value!!.getDuration()
        // The toolbar item is looked up by id through the editor test's helper, and clicking it
        // starts the cut page for a result.
        VEVideoPublishEditActivityTest.toolbarItem(editor, 2131562969).performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(editor).nextStartedActivityForResult
        val cut = Robolectric.buildActivity(VECutVideoActivity::class.java, opened.intent).setup().get()
        // as the system tells a page started for a result
        shadowOf(cut).setCallingActivity(ComponentName(editor, VEVideoPublishEditActivity::class.java))
        idleFor(500)
        // Child 1 is the second clip, so the drag below cuts a fifth of it: about 800 ms of a 4000
        // ms clip.
        cut.findViewById<LinearLayout>(R.id.cut_multi_clips).getChildAt(1).performClick()
        idleFor(500)
        val editView = cut.cutVideoRootScene.getVideoEditView()
        touch(editView, MotionEvent.ACTION_DOWN, 0f)
        touch(editView, MotionEvent.ACTION_MOVE, editView.width / 5f)
        touch(editView, MotionEvent.ACTION_UP, editView.width / 5f)
        idleFor(500)
        cut.findViewById<View>(R.id.cut_next).performClick()
        // Twenty rounds of 10 ms looper time and 5 ms of real sleep let the cut be written and the
        // page finish.
        repeat(20) { idleFor(10); Thread.sleep(5) }

        assertTrue(cut.isFinishing)
        // (the cut itself was started before)
        assertEquals(listOf(VECutVideoActivity::class.java.name), generateSequence { shadowOf(cut).nextStartedActivity }.map { it.component!!.className }.toList())
        // The cut page's result code and intent are handed to the editor as the result for the
        // intent that opened the cut page.
        shadowOf(editor).receiveResult(opened.intent, shadowOf(cut).resultCode, shadowOf(cut).resultIntent)
        ShadowLooper.idleMainLooper()
        val clip = editor.publishModel.previewInfo!!.videoList[1]
        // a fifth of the second clip cut off its start
        assertEquals(clip.videoFileInfo.duration / 5.0, clip.videoCutInfo!!.start.toDouble(), 20.0)
        // The editor's duration shrinks by exactly the cut start of that clip.
        assertEquals(length - clip.videoCutInfo!!.start, editor.editorData.value!!.getDuration().toLong())
        // The editor takes the clips back and stays open.
        assertFalse(editor.isFinishing)
    }

    /** Back after a clip was sped up and turned asks before leaving, as after a trim. */
    @Test
    fun backAfterASpeedAndARotationAsks() {
        val activity = openThreeClips()
        activity.findViewById<LinearLayout>(R.id.cut_multi_clips).getChildAt(1).performClick()
        idleFor(500)
        activity.findViewById<View>(R.id.cut_speed).performClick()
        idleFor(100)
        val speedBar = activity.findViewById<LinearLayout>(R.id.cut_speed_bar)
        (0 until speedBar.childCount).map { speedBar.getChildAt(it) as TextView }.first { it.text == "2x" }.performClick()
        activity.findViewById<View>(R.id.cut_rotate).performClick()
        // Cancel keeps the speed and the rotation on the second clip, so the back click below sees
        // changes.
        activity.findViewById<View>(R.id.cut_multi_cancel).performClick()
        idleFor(500)

        activity.findViewById<View>(R.id.cut_back).performClick()
        // With changes, back shows a dialog and does not finish the page.
        assertFalse(activity.isFinishing)
        assertEquals("Discard the changes to this video?", shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message.toString())
    }

    @Test
    fun draggingTheLeftEndFadesTheBarsAndSeeksToIt() {
        val activity = launch().get()
        idle()
        val scene = activity.cutVideoRootScene
        val editView = scene.getVideoEditView()
        val width = editView.width.toFloat()
        // The width must be positive, or every drag position below would be 0.
        assertTrue(width > 0f)
        val bar = JediViewModelProviders.of(activity).get(CutVideoBottomBarViewModel::class.java)
        val overlay = activity.findViewById<View>(R.id.cut_edit_overlay)
        // This local touch sends events to the timeline alone and hides the class's three-argument
        // helper inside this test.
        fun touch(action: Int, x: Float) {
            val now = SystemClock.uptimeMillis()
            editView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5f, 0))
        }

        touch(MotionEvent.ACTION_DOWN, 0f)
        idle()
        assertTrue(bar.state.barHidden)
        // While the left end is held down, the bar state is hidden and the overlay is gone.
        assertEquals(View.GONE, overlay.visibility)

        touch(MotionEvent.ACTION_MOVE, width / 5)
        touch(MotionEvent.ACTION_UP, width / 5)
        idle()
        assertFalse(bar.state.barHidden)
        assertEquals(View.VISIBLE, overlay.visibility)
        // Dragging to a fifth of the 5 s timeline keeps 5 - 1 = 4 s, and the engine seeks to 1000
        // ms.
        assertEquals(4f, bar.state.selectTime!!, 0.01f)
        assertEquals("4.0 s of 5.0 s", activity.findViewById<TextView>(R.id.cut_selected_time).text.toString())
        assertEquals(1000, scene.getCutVideoPresenter().videoEditor.curPosition)
    }

    @Test
    fun previewKeepsClearOfTheTimeline() {
        val activity = launch().get()
        idle()
        val panel = activity.findViewById<View>(R.id.cut_edit_container)
        val preview = activity.findViewById<View>(R.id.cut_preview)
        assertTrue(panel.height > 0)
        // The preview's bottom margin equals the panel's height, so the preview ends where the
        // panel begins.
        assertEquals(panel.height, (preview.layoutParams as android.view.ViewGroup.MarginLayoutParams).bottomMargin)
        val size = JediViewModelProviders.of(activity).get(com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewViewModel::class.java)
            .state.previewSize
        var seen: Pair<Int, Int>? = null
        // If previewSize is null or consumes nothing, seen stays null and the assertion fails.
        size?.consume { seen = it }
        // The size the preview view model published matches the laid-out preview.
        assertEquals(preview.width to preview.height, seen)
    }

    @Test
    fun tappingThePreviewPlaysAndPauses() {
        val activity = launch().get()
        idle()
        val presenter = activity.cutVideoRootScene.getCutVideoPresenter()
        val preview = activity.findViewById<View>(R.id.cut_preview)
        preview.performClick()
        assertTrue(presenter.isPlaying)
        // Each click on the preview flips between playing and paused.
        preview.performClick()
        assertFalse(presenter.isPlaying)
    }

    @Test
    fun backLeavesWithoutResult() {
        val activity = launch().get()
        idle()
        activity.findViewById<View>(R.id.cut_back).performClick()
        assertTrue(activity.isFinishing)
        // With no edits, back finishes the page at once with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun backAfterEditsAsksAndSaveKeepsTheRange() {
        val activity = launch().get()
        idle()
        // Narrowing the play boundary to 0..2000 ms counts as an edit, so back asks first.
        activity.cutVideoRootScene.getVideoEditView().setPlayBoundary(0L, 2000L)
        activity.findViewById<View>(R.id.cut_back).performClick()
        assertFalse(activity.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Discard the changes to this video?", shadowOf(dialog).message.toString())
        // The positive button finishes the page with RESULT_OK.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backInAShareAnswersTheSharingApp() {
        val activity = launch(ShareContext()).get()
        idle()
        activity.findViewById<View>(R.id.cut_back).performClick()
        assertTrue(activity.isFinishing)
        // With a share context, back puts share_error_code 20013 in the result intent. The default
        // of 0 covers the case where the extra is absent.
        assertEquals(20013, shadowOf(activity).resultIntent.getIntExtra("share_error_code", 0))
    }

    @Test
    fun stickPointModeLaysTheClipsWholeForTheMusicAndADragSlidesTheOpenClip() {
        val activity = openThreeClips()
        val strip = activity.findViewById<LinearLayout>(R.id.cut_multi_clips)
        val editView = activity.cutVideoRootScene.getVideoEditView()
        val engine = activity.cutVideoRootScene.getCutVideoPresenter().videoEditor
        // the third clip cut to 1..5 s
        strip.getChildAt(2).performClick()
        idleFor(500)
        touch(editView, MotionEvent.ACTION_DOWN, 0f)
        touch(editView, MotionEvent.ACTION_MOVE, editView.width / 5f)
        touch(editView, MotionEvent.ACTION_UP, editView.width / 5f)
        // Confirm, then cancel, keeps the trim and closes the clip panel, so the engine reports
        // 3000 + 2000 + 4000.
        activity.findViewById<View>(R.id.cut_multi_confirm).performClick()
        activity.findViewById<View>(R.id.cut_multi_cancel).performClick()
        idleFor(500)
        assertEquals(3000 + 2000 + 4000, engine.duration)

        // with no music on the device the mode is left at once
        val stickPoint = activity.findViewById<View>(R.id.cut_stick_point)
        stickPoint.performClick()
        // Fifty rounds of 10 ms looper time and 2 ms of real sleep give the mode time to try and
        // then turn itself off.
        repeat(50) { idleFor(10); Thread.sleep(2) }
        assertFalse(stickPoint.isSelected)
        assertEquals(3000 + 2000 + 4000, engine.duration)

        // The song is saved to the music service, and a file is written at its local path so the
        // library can find it on the device.
        val song = AVMusic().apply { musicId = "7"; musicName = "Beat"; duration = 30000 }
        AppServices.get().musicService().saveMusic(song)
        File(AppServices.get().musicFileService.getMusicLocalPath(song)).apply { parentFile?.mkdirs() }.writeText("audio")
        stickPoint.performClick()
        val deadline = System.currentTimeMillis() + 5000
        // This polls for up to 5 s of real time until the engine reports 10000 ms, the clips laid
        // out whole at 3 + 2 + 5 s.
        while (engine.duration != 10000 && System.currentTimeMillis() < deadline) {
            idleFor(10)
            Thread.sleep(5)
        }
        // the clips laid whole for the library's song
        assertEquals(10000, engine.duration)
        // The mode picks the song that was just saved.
        assertEquals("7", activity.cutVideoRootScene.multiBottomScene.stickPointMusic!!.musicId)

        // a drag over the open clip slides its 4 s window back by 1 s
        strip.getChildAt(2).performClick()
        idleFor(500)
        // The drag from half to three tenths of the width slides the open clip's window.
        touch(editView, MotionEvent.ACTION_DOWN, editView.width * 0.5f)
        touch(editView, MotionEvent.ACTION_MOVE, editView.width * 0.3f)
        touch(editView, MotionEvent.ACTION_UP, editView.width * 0.3f)
        idleFor(500)
        val clips = ViewModelProviders.of(activity).get(VideoEditViewModel::class.java).originVideoList
        // The third clip is now 0..4000 instead of 1000..5000, the same 4 s shifted back.
        assertEquals(listOf(0L to 3000L, 0L to 2000L, 0L to 4000L), clips.map { it.start to it.end })

        assertTrue(stickPoint.isSelected)
        stickPoint.performClick()
        idleFor(500)
        assertFalse(stickPoint.isSelected)
        // Leaving the mode restores the trimmed lengths, 3000 + 2000 + 4000 ms.
        assertEquals(3000 + 2000 + 4000, engine.duration)
    }
}
