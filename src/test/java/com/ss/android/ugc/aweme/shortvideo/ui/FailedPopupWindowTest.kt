/*
 * Runs the failed music change popup against a fresh FragmentActivity. One test seeds the main
 * service's cache with an Aweme, closes the shown popup, and reads the entry back. The other taps
 * the cover and resolves the intent the popup started.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.changemusic.EditMusicStruct
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The failed music change popup: closing it leaves the cached video muted; its cover opens the video. */
@RunWith(RobolectricTestRunner::class)
class FailedPopupWindowTest {
    @Test
    fun closeDismissesAndMutesTheCachedVideo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The cache is taken from the service proxy, so the entry the popup changes can be read
        // back after close.
        val cache = AVServiceProxyImpl.createIAVServiceProxybyMonsterPlugin(false).mainAwemeService
        cache.updateAweme(Aweme().apply { aid = "42" })
        val popup = FailedPopupWindow(activity, "")
        popup.awemeId = "42"
        popup.videoId = "v42"
        popup.musicStruct = EditMusicStruct("m1", null, 0, null, null, 0)
        // Shown first so the close click can be seen turning isShowing from true to false.
        popup.showAtTop()
        assertTrue(popup.isShowing)

        popup.getContentView().findViewById<View>(R.id.close_popup).performClick()

        assertFalse(popup.isShowing)
        val aweme = cache.getAwemeById("42")!!
        // Close sets the cached entry's musicEditStatus to 1 and its mute status to muted.
        assertEquals(1, aweme.musicEditStatus)
        assertTrue(aweme.videoMuteStatus!!.isMute())
    }

    @Test
    fun coverOpensTheVideosDetailPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = FailedPopupWindow(activity, "")
        popup.awemeId = "42"

        popup.getContentView().findViewById<View>(R.id.cover_image).performClick()

        // The popup was never shown, so the cover view only needs to exist in the content view to
        // take the click.
        val started = shadowOf(activity).nextStartedActivity
        // Resolving through the package manager checks which activity the intent reaches, not just
        // the component it names.
        assertEquals(DetailActivity::class.java.name, activity.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
        // The popup's awemeId travels in the id extra.
        assertEquals("42", started.getStringExtra("id"))
    }
}
