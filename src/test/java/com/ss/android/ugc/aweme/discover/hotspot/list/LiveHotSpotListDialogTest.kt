/*
 * Opens LiveHotSpotListDialog over a hot-spot page launched on w1 and steps it through a failed
 * load and a retry. The LocalServer rule answers every video-list request with no videos and every
 * other request with the two spots w1 and w2. Its status field is switched to make the dialog's
 * request fail and then succeed.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailActivity
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailPageFragment
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.feed.LocalServer.waitFor
import com.ss.android.ugc.aweme.feed.param.FeedParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The live room's spot list opened on the hot-spot page: it loads the spots (a failed load shows
 * an error whose tap loads again), and a tapped spot switches the page and closes the list.
 */
@RunWith(RobolectricTestRunner::class)
class LiveHotSpotListDialogTest {
    @get:Rule
    val server = LocalServer { path, _ ->
        if (path.startsWith("/aweme/v1/hot/search/video/list/")) "{\"status_code\":0,\"has_more\":false,\"aweme_list\":[]}"
        else "{\"status_code\":0,\"data\":{\"word_list\":[{\"word\":\"w1\",\"hot_value\":10},{\"word\":\"w2\",\"hot_value\":5}]}}"
    }

    @Test
    fun loadsTheSpotsAgainAfterAnErrorAndATappedSpotSwitchesThePage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HotSpotDetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_FEED_PARAM, FeedParam().setHotSearch("w1"))
        val activity = Robolectric.buildActivity(HotSpotDetailActivity::class.java, intent).setup().get()
        val page = activity.pageFragment as HotSpotDetailPageFragment
        // Waiting for spotItems lets the page's own spot list load at status 200 before failure is
        // turned on, so only the dialog's request gets the 500.
        waitFor { page.mainViewModel.state.spotItems != null }
        server.status = 500
        val dialog = LiveHotSpotListDialog(activity, false, "w1", "live_room")
        dialog.show()
        waitFor { dialog.statusView.status == DmtStatusView.STATUS_ERROR }

        server.status = 200
        // The error text is the single visible TextView among the status view's children. Clicking
        // its one ClickableSpan stands in for the user's tap on the retry link.
        val error = (0 until dialog.statusView.childCount).map { dialog.statusView.getChildAt(it) }
            .filterIsInstance<TextView>().single { it.visibility == View.VISIBLE }
        val text = error.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(error)
        waitFor { dialog.adapter.itemCount == 2 }

        // items[1] is w2, the second spot of the answer.
        dialog.onHotSpotClick(dialog.adapter.items[1], "2")
        waitFor { !dialog.isShowing && "w2" == activity.findViewById<TextView>(R.id.hot_spot_title).text.toString() }
        assertFalse(dialog.isShowing)
        // The switch reaches the page's view model as curSpotWord, not only its title view.
        assertEquals("w2", page.mainViewModel.state.curSpotWord)
    }
}
