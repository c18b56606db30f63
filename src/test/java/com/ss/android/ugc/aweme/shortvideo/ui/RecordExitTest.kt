package com.ss.android.ugc.aweme.shortvideo.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.common.ShareContext
import com.ss.android.ugc.gamora.recorder.exit.RecordExitHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Leaving a record page that a share opened answers the sharing app with a cancel, and the page finishes. */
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
}
