/*
 * Drives the story record screen under Robolectric. AVStoryServiceImpl.launchRecord starts
 * StoryRecordActivity, and the test then works on its single StoryRecordFragment through
 * observers, the presenter and the children of buttonsContainer. Child 0 closes the page, child 1
 * opens settings and child 2 is the upload entrance. The EffectServer rule serves scene effects on
 * the StorySceneViewModel panel, and LocalServer.waitFor blocks until asynchronous loads land.
 * Many steps drain or advance the main looper because the screen's work runs there, and the hold
 * helper turns the looper clock into a press duration.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.story.StoryRecordActivity
import com.ss.android.ugc.aweme.story.shootvideo.record.base.StoryRecordController
import com.ss.android.ugc.aweme.story.shootvideo.record.scene.StorySceneViewModel
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import java.io.File
import com.ss.android.ugc.aweme.story.shootvideo.services.AVStoryServiceImpl
import com.ss.android.ugc.aweme.story.shootvideo.setting.StorySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoryRecordFragmentTest {
    /**
     * The scene tests register effects on this server before the screen starts.
     */
    @get:Rule
    val server = EffectServer()

    /** The story service launches the record screen; its activity hosts the fragment. */
    private fun start(): Pair<FragmentActivity, StoryRecordFragment> {
        val app = RuntimeEnvironment.getApplication()
        AVStoryServiceImpl().launchRecord(app, Intent())
        // Draining the main looper first lets launchRecord's start land before nextStartedActivity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        // Robolectric only records activity starts, so the captured intent is built into a real
        // activity here.
        val activity = Robolectric.buildActivity(StoryRecordActivity::class.java, intent).setup().get()
        // single() fails the test if the activity hosts no StoryRecordFragment or more than one.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<StoryRecordFragment>().single()
    }

    @Test
    fun finishingActivityLaunchesNoRecordScreen() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // This caller is already finishing, so it must get no record screen: nextStartedActivity
        // stays null even after the looper is drained.
        caller.finish()
        AVStoryServiceImpl().launchRecord(caller, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(caller).nextStartedActivity)
    }

    @Test
    fun openCameraShowsButtonsPlaybackCoversSurfaceAndCloseClosesPage() {
        val (activity, fragment) = start()
        // The screen opened the camera on resume: the buttons fade in, the cover fades off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A visible container with an alpha of 1 means the fade-in has completed within the idled
        // second.
        assertEquals(View.VISIBLE, fragment.buttonsContainer.visibility)
        assertEquals(1f, fragment.buttonsContainer.alpha)
        assertEquals(View.GONE, fragment.surfaceCover.visibility)
        // The root view keeps the screen on once the camera is open.
        assertTrue(fragment.requireView().keepScreenOn)

        // A false preview state leaves the cover gone, and true brings it back over the surface.
        PreviewStateObserver(fragment).onChanged(false)
        assertEquals(View.GONE, fragment.surfaceCover.visibility)
        PreviewStateObserver(fragment).onChanged(true)
        assertEquals(View.VISIBLE, fragment.surfaceCover.visibility)

        (fragment.buttonsContainer as ViewGroup).getChildAt(0).performClick()
        // The first button child closes the page, so the activity is finishing after the click.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recordButtonFollowsRecordTimeAndEnabledState() {
        val (_, fragment) = start()
        // The 3500 ms value is stored on the shared short-video context and shown as "3s", so the
        // half second is dropped rather than rounded up.
        RecordTimeObserver(fragment).onChanged(3500L)
        assertEquals(3500L, fragment.shortVideoContextViewModel.shortVideoContext.recordTime)
        assertEquals("3s", fragment.recordLayout.text.toString())

        RecordEnabledObserver(fragment).onChanged(true)
        assertTrue(fragment.recordLayout.isEnabled)
        // A null enabled value disables the button, the same as false.
        RecordEnabledObserver(fragment).onChanged(null)
        assertFalse(fragment.recordLayout.isEnabled)
    }

    /** Holding the record button records a clip into the session's folder; the time recorded so far
     * is kept as the clip only when long enough. */
    @Test
    fun heldRecordButtonRecordsAClipKeptOnlyWhenLongEnough() {
        val (_, fragment) = start()
        // The cast to StoryRecordController gives access to resetCamera and outputPath.
        val controller = fragment.presenter.recordController() as StoryRecordController
        shadowOf(Looper.getMainLooper()).idle()
        // Restore is not offered before any clip exists.
        assertEquals(false, fragment.presenter.restoreShown.value)
        assertTrue(fragment.recordLayout.isEnabled)

        // A 500 ms hold is too short to keep: the session gets no clip and the button turns off.
        val short = hold(fragment.recordLayout, 500)
        assertTrue(fragment.presenter.session().clips.isEmpty())
        assertFalse(fragment.recordLayout.isEnabled)

        // Resetting the camera lets the next hold record again.
        controller.resetCamera()
        val long = hold(fragment.recordLayout, 2000)
        // The kept clip is written as story_0.mp4 under filesDir/story.
        assertTrue(File(fragment.requireContext().filesDir, "story/story_0.mp4").isFile)
        assertEquals("2s", fragment.recordLayout.text.toString())
        controller.resetCamera()
        shadowOf(Looper.getMainLooper()).idle()
        // The clip's length is the sum of both measured holds, for example about 500 + 2000 = 2500
        // ms. Because the hold helper reads the clock, the values are the measured times rather
        // than the requested ones.
        assertEquals(listOf(short + long), fragment.presenter.session().clips)
        // With a clip in the session, the restore offer is now shown.
        assertEquals(true, fragment.presenter.restoreShown.value)

        // The upload entrance readies the session: the next clip goes into its folder.
        (fragment.buttonsContainer as ViewGroup).getChildAt(2).performClick()
        // The index moves to 1 because story_0 is taken by the first clip.
        assertEquals(File(fragment.requireContext().filesDir, "story/story_1.mp4").path, controller.outputPath)
    }

    /** Holds the view for ms; the time it was held by the clock (the screen's own work may move it on). */
    private fun hold(view: View, ms: Long): Long {
        // Both events share one down time, as MotionEvent expects for a single gesture.
        val now = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // The press length is measured after idling rather than assumed to equal ms.
        val held = android.os.SystemClock.uptimeMillis() - now
        // The up event's time is the down time plus the measured length, so the view sees exactly
        // the recorded press.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + held, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        return held
    }

    @Test
    fun settingsEntranceOpensStorySettingsWithTheRecordScreensValues() {
        val (activity, fragment) = start()
        (fragment.buttonsContainer as ViewGroup).getChildAt(1).performClick()
        // The second button child starts StorySettingActivity; its intent is captured and built
        // into the settings screen.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StorySettingActivity::class.java.name, intent.component?.className)
        val settings = Robolectric.buildActivity(StorySettingActivity::class.java, intent).setup().get()
        // The settings screen shows one TextView row per value inside the first child of the
        // content view, in the asserted order.
        val rows = settings.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(listOf("view_scope: 2", "reply_scope: 1", "save_to_album: false", "keep_original: false", "from_record: true"),
            (0 until rows.childCount).map { (rows.getChildAt(it) as android.widget.TextView).text.toString() })
    }

    @Test
    fun scenesShowWhileRecordingAndGoOnTheCameraOnlyOnceDownloaded() {
        // Snow has no package; Beach's is on the device.
        server.add(StorySceneViewModel.PANEL, "scene", "snow", "Snow").fileUrl = null
        server.add(StorySceneViewModel.PANEL, "scene", "beach", "Beach")
        // Creating effect/beach under filesDir makes Beach count as downloaded.
        File(RuntimeEnvironment.getApplication().filesDir, "effect/beach").mkdirs()
        val (_, fragment) = start()
        val scenes = fragment.sceneController!!
        // Both scenes are listed, even though only one is downloaded.
        LocalServer.waitFor { scenes.adapter.itemCount == 2 }
        // The scene list stays hidden until recording starts.
        assertEquals(View.GONE, fragment.sceneList.visibility)

        val touch = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // Before recording, the root view does not consume the touch; once the scenes show, it
        // does.
        assertFalse(fragment.requireView().dispatchTouchEvent(touch))
        val controller = fragment.presenter.recordController()
        controller.resetCamera()
        fragment.presenter.startRecord()
        assertTrue(scenes.isShowing)
        assertEquals(View.VISIBLE, fragment.sceneList.visibility)
        assertTrue(fragment.requireView().dispatchTouchEvent(touch))

        // Refreshing at position 0 applies nothing, while position 1 applies the downloaded Beach
        // scene.
        scenes.refreshStickers(0)
        assertNull(scenes.appliedSticker)
        scenes.refreshStickers(1)
        assertEquals("beach", scenes.appliedSticker?.effect?.effectId)
    }

    @Test
    fun firstSceneIsFetchedThroughTheStickerSourceAndGoesOnTheCameraWhileShown() {
        // Only one scene is registered, so it is the first one fetched.
        server.add(StorySceneViewModel.PANEL, "scene", "beach", "Beach")
        File(RuntimeEnvironment.getApplication().filesDir, "effect/beach").mkdirs()
        val (_, fragment) = start()
        val controller = fragment.presenter.recordController()
        controller.resetCamera()
        fragment.presenter.startRecord()
        // loadEffects is called after recording starts, so the scene list is already showing when
        // the first scene arrives.
        fragment.sceneViewModel.loadEffects()
        // waitFor is needed because the fetch completes asynchronously.
        LocalServer.waitFor { fragment.sceneController!!.appliedSticker != null }
        assertEquals("beach", fragment.sceneController!!.appliedSticker?.effect?.effectId)
    }
}
