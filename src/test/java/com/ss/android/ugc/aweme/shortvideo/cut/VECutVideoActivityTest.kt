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
 * The cut screen opened with two clips: trimming the timeline and choosing next gives back the
 * clips cut to the kept range; back gives nothing.
 */
@RunWith(RobolectricTestRunner::class)
class VECutVideoActivityTest {

    private fun clip(path: String, duration: Long) = VideoSegment2().apply {
        this.path = path
        this.duration = duration
        start = 0L
        end = duration
    }

    private fun launch(share: ShareContext? = null) = Robolectric.buildActivity(
        VECutVideoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), VECutVideoActivity::class.java)
            .putExtra(VECutVideoActivity.EXTRA_SEGMENTS, arrayListOf(clip("/a.mp4", 3000L), clip("/b.mp4", 2000L)))
            .putExtra("extra_share_context", share)
    ).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun trimmedRangeIsKeptOnTheClipsAtNext() {
        val activity = launch().get()
        idle()
        val scene = activity.cutVideoRootScene
        val editView = scene.getVideoEditView()
        assertEquals(5000L, editView.totalDuration())
        assertFalse(scene.hasEdits())

        // the user lets go of the left end at 1 s and the right end at 4 s
        val model = ViewModelProviders.of(activity).get(VideoEditViewModel::class.java)
        editView.setPlayBoundary(1000L, 4000L)
        model.leftSeekingUpdate.value = null
        model.rightSeekingUpdate.value = null
        idle()
        assertTrue(scene.hasEdits())
        assertEquals(3f, JediViewModelProviders.of(activity).get(CutVideoBottomBarViewModel::class.java).state.selectTime)
        assertEquals(3000L, scene.progressMs)

        model.seekOnEvent.value = null
        idle()
        activity.findViewById<View>(R.id.cut_next).performClick()
        idle()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST")
        val clips = result.getSerializableExtra(VECutVideoActivity.EXTRA_SEGMENTS) as List<VideoSegment2>
        assertEquals(listOf(1000L to 3000L, 0L to 1000L), clips.map { it.start to it.end })
        assertEquals(listOf(false, false), clips.map { it.removed })
    }

    @Test
    fun clipOutsideTheKeptRangeIsRemoved() {
        val activity = launch().get()
        idle()
        activity.cutVideoRootScene.getVideoEditView().setPlayBoundary(500L, 2500L)
        ViewModelProviders.of(activity).get(VideoEditViewModel::class.java).seekOnEvent.value = null
        idle()
        activity.findViewById<View>(R.id.cut_next).performClick()
        idle()

        @Suppress("UNCHECKED_CAST")
        val clips = shadowOf(activity).resultIntent.getSerializableExtra(VECutVideoActivity.EXTRA_SEGMENTS) as List<VideoSegment2>
        assertEquals(listOf(false, true), clips.map { it.removed })
        assertEquals(500L to 2500L, clips[0].start to clips[0].end)
    }

    @Test
    fun draggingTheLeftEndFadesTheBarsAndSeeksToIt() {
        val activity = launch().get()
        idle()
        val scene = activity.cutVideoRootScene
        val editView = scene.getVideoEditView()
        val width = editView.width.toFloat()
        assertTrue(width > 0f)
        val bar = JediViewModelProviders.of(activity).get(CutVideoBottomBarViewModel::class.java)
        val overlay = activity.findViewById<View>(R.id.cut_edit_overlay)
        fun touch(action: Int, x: Float) {
            val now = SystemClock.uptimeMillis()
            editView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5f, 0))
        }

        touch(MotionEvent.ACTION_DOWN, 0f)
        idle()
        assertTrue(bar.state.barHidden)
        assertEquals(View.GONE, overlay.visibility)

        touch(MotionEvent.ACTION_MOVE, width / 5)
        touch(MotionEvent.ACTION_UP, width / 5)
        idle()
        assertFalse(bar.state.barHidden)
        assertEquals(View.VISIBLE, overlay.visibility)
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
        assertEquals(panel.height, (preview.layoutParams as android.view.ViewGroup.MarginLayoutParams).bottomMargin)
        val size = JediViewModelProviders.of(activity).get(com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewViewModel::class.java)
            .state.previewSize
        var seen: Pair<Int, Int>? = null
        size?.consume { seen = it }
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
        preview.performClick()
        assertFalse(presenter.isPlaying)
    }

    @Test
    fun backLeavesWithoutResult() {
        val activity = launch().get()
        idle()
        activity.findViewById<View>(R.id.cut_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun backAfterEditsAsksAndSaveKeepsTheRange() {
        val activity = launch().get()
        idle()
        activity.cutVideoRootScene.getVideoEditView().setPlayBoundary(0L, 2000L)
        activity.findViewById<View>(R.id.cut_back).performClick()
        assertFalse(activity.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Discard the changes to this video?", shadowOf(dialog).message.toString())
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
        assertEquals(20013, shadowOf(activity).resultIntent.getIntExtra("share_error_code", 0))
    }

    @Test
    fun nextKeepsTheRangeOfTheOpenClipPanel() {
        val activity = launch().get()
        idle()
        val scene = activity.cutVideoRootScene
        scene.multiBottomScene.openClip(1)
        idle()
        scene.getVideoEditView().setPlayBoundary(500L, 1500L)
        activity.findViewById<View>(R.id.cut_next).performClick()
        idle()
        @Suppress("UNCHECKED_CAST")
        val clips = shadowOf(activity).resultIntent.getSerializableExtra(VECutVideoActivity.EXTRA_SEGMENTS) as List<VideoSegment2>
        assertEquals(listOf(0L to 3000L, 500L to 1500L), clips.map { it.start to it.end })
    }

    @Test
    fun stickPointValueSlidesTheOpenClipsWindow() {
        val activity = launch().get()
        idle()
        val scene = activity.cutVideoRootScene
        scene.multiBottomScene.openClip(0)
        idle()
        val editView = scene.getVideoEditView()
        assertEquals(3000L, editView.totalDuration())
        editView.setPlayBoundary(0L, 1000L)
        scene.multiBottomScene.commit()
        ViewModelProviders.of(activity).get(VideoEditViewModel::class.java).pointValue.value = 2500f
        idle()
        assertEquals(2000L to 3000L, editView.playBoundary.first to editView.playBoundary.second)
        val clip = ViewModelProviders.of(activity).get(VideoEditViewModel::class.java).originVideoList[0]
        assertEquals(2000L to 3000L, clip.start to clip.end)
    }
}
