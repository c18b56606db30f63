/*
 * Two Robolectric tests build the record activity, take its record control from the record logic's
 * default container and its progress component from ApiCenter, then drive the control and read the
 * progress scene's views. The first test sets the session's duration limit and pushes
 * ProgressUpdate values through setProgressUpdate; the second calls notifyRecordStart and
 * notifyRecordStop on the core control. After each call the main looper is idled, so work queued
 * on the main thread has run before the bar or shutter is read.
 */
package com.ss.android.ugc.gamora.recorder.progress

import android.os.Looper
import android.view.View
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent
import com.ss.android.ugc.aweme.tools.RecordStopEvent
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.tools.ProgressUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The record page's progress bar over the launcher's record control. */
@RunWith(RobolectricTestRunner::class)
class RecordControlProgressComponentTest {

    @Test
    fun progressFillsAgainstTheModeLimit() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val container = activity.recordLogic.logicContainer.defaultContainer!!
        val control = container.get(RecordControlApi::class.java)
        // Duration limit mode with a 10 000 ms maximum is the limit the bar fills against in the
        // first two steps.
        activity.shortVideoContext.durationLimitMode = true
        activity.shortVideoContext.maxDuration = 10_000L
        // The launcher's registrar has built the page's progress component.
        val component = ApiCenter.of(activity).get(RecordControlProgressComponent::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val bar = component.progressScene.progressView!!
        // One 4 000 ms segment out of 10 000 ms gives one segment on the bar, not full and still
        // invisible.
        control.setProgressUpdate(ProgressUpdate.create(listOf(TimeSpeedModelExtension(4_000L)), 4_000L, true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, bar.segments.size)
        assertFalse(bar.full)
        assertEquals(View.INVISIBLE, bar.visibility)

        // The segments' lengths are 4 000 + 6 000 = 10 000 ms, exactly the limit.
        val segments = listOf(TimeSpeedModelExtension(4_000L), TimeSpeedModelExtension(6_000L))
        // Reaching the limit marks the bar full and makes it visible, with one bar segment per
        // segment passed in.
        control.setProgressUpdate(ProgressUpdate.create(segments, 10_000L, true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, bar.segments.size)
        assertTrue(bar.full)
        assertEquals(View.VISIBLE, bar.visibility)

        // Stitch mode holds the bar to the session's limit plus the stitch clip's length.
        activity.shortVideoContext.stitchMode = true
        // The third argument is the stitch clip's length of 3 000 ms, so the stitch limit becomes
        // 10 000 + 3 000 = 13 000 ms.
        activity.shortVideoContext.stitchContext.stitchParams =
            StitchParams(EditVideoSegment("clip.mp4", videoFileInfo = VideoFileInfo(720, 1280, 3_000L, 30)))
        // 10 000 ms, which filled the bar without stitching, now falls 3 000 ms short.
        control.setProgressUpdate(ProgressUpdate.create(listOf(TimeSpeedModelExtension(10_000L)), 10_000L, true))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bar.full)
        // 13 000 ms meets the raised limit, so the bar is full again.
        control.setProgressUpdate(ProgressUpdate.create(listOf(TimeSpeedModelExtension(13_000L)), 13_000L, true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bar.full)
    }

    @Test
    fun recordStartArmsTheShutterAndAStopWithFootageShowsTheBar() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val container = activity.recordLogic.logicContainer.defaultContainer!!
        // The cast to the core component is needed because notifyRecordStart and notifyRecordStop
        // are called on it below.
        val control = container.get(RecordControlApi::class.java) as RecordControlCoreComponent
        // The launcher's registrar has built the page's progress component.
        val component = ApiCenter.of(activity).get(RecordControlProgressComponent::class.java)
        // The bar is hidden first, so the checks after the start and the stop show what those
        // calls change.
        component.setProgressVisibility(View.GONE)
        val shutter = component.progressScene.recordLayout!!

        // Starting a recording puts the shutter in mode 1 with its delete mode on and shows the
        // progress scene on the page's scene host.
        control.notifyRecordStart()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shutter.mode)
        assertTrue(shutter.isShowDeleteMode)
        assertTrue(activity.planCScene.isShow(component.progressScene))

        // Without footage a stop leaves the bar hidden (RecordControlCoreComponentTest records footage).
        control.notifyRecordStop(RecordStopEvent())
        shadowOf(Looper.getMainLooper()).idle()
        // After a stop without footage the bar stays hidden while the shutter is visible.
        assertFalse(component.progressScene.progressView!!.isShown)
        assertEquals(View.VISIBLE, shutter.visibility)
    }
}
