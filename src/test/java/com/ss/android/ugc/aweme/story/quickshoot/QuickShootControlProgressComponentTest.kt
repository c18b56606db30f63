/*
 * Drives a QuickShootControlProgressComponent on the real record control of a
 * VideoRecordNewActivity. It checks that one activity result stops an active recording while the
 * short video context's record mode is 15, and leaves it running under mode 1. It also checks that
 * the progress scene's hint hides when recording starts and shows again when it stops. The
 * component is created and started on the activity's default logic container. Recording is then
 * started and results are fed in, with the main looper drained after each so posted work settles
 * before the asserts.
 */
package com.ss.android.ugc.aweme.story.quickshoot

import android.os.Looper
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordState
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.utils.getQuickShootMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The quick shoot progress over the launcher's record control. */
@RunWith(RobolectricTestRunner::class)
class QuickShootControlProgressComponentTest {

    @Test
    fun quickShootResultStopsTheRecordingOnlyInQuickShootMode() {
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().get()
        val container = activity.recordLogic.logicContainer.defaultContainer!!
        val control = container.get(RecordControlApi::class.java) as RecordControlCoreComponent
        // The component shares the activity's default logic container, so it sees the same
        // RecordControlCoreComponent the test casts from it.
        val component = QuickShootControlProgressComponent(container, activity.planCScene, 0)
        component.create()
        component.start()

        activity.shortVideoContext.recordMode = 15
        control.notifyRecordStart()
        shadowOf(Looper.getMainLooper()).idle()
        // A start hides the hint.
        assertEquals(View.GONE, QuickShootControlProgressScene.getHintTextView(component.progressScene).visibility)

        // A result with request code 1 leaves the recording active.
        component.onActivityResult(1, 0, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RecordState.ActiveState, control.recordState)

        // Request code 12345 stops it: the state goes idle, hasStopped is true, quickShootMode
        // matches getQuickShootMode(), animation is off and the hint shows again.
        component.onActivityResult(12345, 0, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RecordState.IdleState, control.recordState)
        assertTrue(control.hasStopped.value)
        assertEquals(getQuickShootMode(), component.quickShootMode)
        assertFalse(component.animateMode)
        assertEquals(View.VISIBLE, QuickShootControlProgressScene.getHintTextView(component.progressScene).visibility)

        // Outside quick shoot mode the same result leaves the recording alone.
        activity.shortVideoContext.recordMode = 1
        // Recording restarts under mode 1, so the next result's effect can be judged on its own.
        control.notifyRecordStart()
        component.onActivityResult(12346, 0, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RecordState.ActiveState, control.recordState)
    }
}
