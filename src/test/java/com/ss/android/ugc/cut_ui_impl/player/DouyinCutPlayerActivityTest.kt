package com.ss.android.ugc.cut_ui_impl.player

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.cut_ui.playback.PlayIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The template player page, opened by the PLAY intent that the cut-same flow builds. */
@RunWith(RobolectricTestRunner::class)
class DouyinCutPlayerActivityTest {

    @Test
    fun playIntentOpensThePageWhichShowsTheErrorWithoutTemplateManagerAndLeavesOnBack() {
        val intent = PlayIntents.createTemplateIntent(RuntimeEnvironment.getApplication(), "https://t/template.zip")
        assertNotNull(intent)
        intent!!.setPackage(RuntimeEnvironment.getApplication().packageName)

        val activity = Robolectric.buildActivity(DouyinCutPlayerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(-1, activity.status)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.videoLoading).visibility)
        val error = activity.findViewById<TextView>(R.id.videoError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.editor_play_error, -1), error.text.toString())

        // Next does nothing while nothing plays; back with no changes leaves.
        activity.findViewById<View>(R.id.next).performClick()
        assertEquals(false, activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
