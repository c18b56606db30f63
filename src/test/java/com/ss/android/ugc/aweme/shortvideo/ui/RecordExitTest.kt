package com.ss.android.ugc.aweme.shortvideo.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.av.ActivityLauncher
import com.ss.android.ugc.aweme.common.ShareContext
import com.ss.android.ugc.gamora.recorder.exit.RecordExitHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Leaving the record page answers who opened it (a sharing app: canceled; a caller asking for a result: OK), and the page finishes. */
@RunWith(RobolectricTestRunner::class)
class RecordExitTest {
    @Test
    fun exitFromAShareCancelsTheShare() {
        val intent = Intent().putExtra("extra_share_context", ShareContext())
        val activity = Robolectric.buildActivity(VideoRecordNewActivity::class.java, intent).setup().get()
        activity.componentApi.get(RecordExitHandler::class.java).exit()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(20013, shadowOf(activity).resultIntent.getIntExtra("share_error_code", 0))
    }

    @Test
    fun exitFromAPageOpenedForAResultAnswersTheCaller() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher().openVideoRecordNewForResult(host, Intent(), 0)
        val controller = Robolectric.buildActivity(VideoRecordNewActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
        shadowOf(controller.get()).setCallingActivity(host.componentName)
        val activity = controller.setup().get()
        activity.componentApi.get(RecordExitHandler::class.java).exit()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
