/*
 * Starts the real record activity in three ways and checks how it finishes. Exit is triggered
 * either through RecordExitHandler, taken from the activity's componentApi, or through the
 * record_close view. The result code and extras left behind depend on the intent or calling
 * activity the page started with. The close test records a clip first by holding the shutter for
 * one second of looper time, since close then asks before leaving.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.R
import android.content.Intent
import com.ss.android.ugc.aweme.av.ActivityLauncher
import com.ss.android.ugc.aweme.common.ShareContext
import com.ss.android.ugc.gamora.recorder.exit.RecordExitHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Leaving the record page answers who opened it (a sharing app: canceled; a caller asking for a result: OK), and the page finishes. */
@RunWith(RobolectricTestRunner::class)
class RecordExitTest {
    @Test
    fun exitFromAShareCancelsTheShare() {
        // Carrying a ShareContext in extra_share_context marks the page as opened for a share.
        val intent = Intent().putExtra("extra_share_context", ShareContext())
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().get()
        activity.componentApi.get(RecordExitHandler::class.java).exit()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The share_error_code extra must be 20013; the default of 0 would mean the extra is
        // absent.
        assertEquals(20013, shadowOf(activity).resultIntent.getIntExtra("share_error_code", 0))
    }

    /** The page's close control leaves at once with nothing recorded, and asks first once something is. */
    @Test
    fun closeAsksFirstOnceSomethingIsRecorded() {
        val empty = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().visible().get()
        // Nothing has been recorded yet, so close finishes this page at once.
        empty.findViewById<View>(R.id.record_close).performClick()
        assertTrue(empty.isFinishing)

        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java).setup().visible().get()
        val shutter = activity.findViewById<View>(R.id.record_shutter)
        val now = SystemClock.uptimeMillis()
        // The shutter is held while the main looper's clock advances one second, then released
        // with the advanced time as the event time.
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        activity.findViewById<View>(R.id.record_close).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        // The negative button keeps the page open and the recording in place.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        // A second close asks again; the positive button confirms and the page finishes.
        activity.findViewById<View>(R.id.record_close).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitFromAPageOpenedForAResultAnswersTheCaller() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opened through the launcher for a result, so the page gets the intent the launcher
        // builds.
        ActivityLauncher().openVideoRecordNewForResult(host, Intent(), 0)
        val controller = Robolectric.buildActivity(VideoRecordNewActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
        // The calling activity is set before setup, so the page already has a caller while its
        // lifecycle runs.
        shadowOf(controller.get()).setCallingActivity(host.componentName)
        val activity = controller.setup().get()
        activity.componentApi.get(RecordExitHandler::class.java).exit()

        assertTrue(activity.isFinishing)
        // A page started for a result answers its caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
