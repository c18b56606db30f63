/*
 * Tests DetailActivity under Robolectric, with a LocalServer rule answering every request. A
 * multi-detail request returns one video s1 with a description and a digg count; anything else
 * gets a bare status 0. openCached puts a video into the app's cache, opens it by id and waits
 * until the player manager reports it playing. launch opens the activity with a FeedParam that
 * picks the page. Digg and follow start signed out, and the account is logged out after each test.
 */
package com.ss.android.ugc.aweme.detail.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.account.api.AccountApi
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountService
import com.ss.android.ugc.aweme.feed.LocalServer
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl
import com.ss.android.ugc.aweme.poi.nearby.ui.PoiStreetFeedActivity
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayDetailPageFragment
import com.ss.android.ugc.aweme.shortvideo.ui.FailedPopupWindow
import com.ss.android.ugc.aweme.video.VideoPlayerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The detail activity opens the page its "from" names: a mix's videos, a POI's group-buy videos;
 * opened with a video's id, it shows and plays that video, whose digg and follow buttons act.
 */
@RunWith(RobolectricTestRunner::class)
class DetailPagesTest {
    /**
     * Only paths starting with /v1/multi/detail/ get a video list. The digg requests below receive
     * the bare status 0 answer.
     */
    @get:Rule
    val server = LocalServer { path, _ ->
        if (path.startsWith("/v1/multi/detail/")) "{\"status_code\":0,\"aweme_list\":[{\"aweme_id\":\"s1\",\"desc\":\"from the server\",\"statistics\":{\"digg_count\":5}}]}"
        else "{\"status_code\":0}"
    }

    /**
     * Digg and follow sign in during the tests, so logging out afterwards keeps later tests
     * starting signed out.
     */
    @After
    fun signOut() = AccountApi.logout()

    /**
     * Returns the playing video's aid, or null when nothing plays, so waiting on it covers both
     * loading and playback.
     */
    private fun playing(): String? = VideoPlayerManager.getInstance().run { if (isPlaying) playingAweme?.aid else null }

    /** Opens the video as the hot-spot page's ListUpdateSubscriber does, the video put in the app's cache first. */
    private fun openCached(aweme: Aweme): DetailActivity {
        // The video is put into the main aweme service first so the activity can find it by id.
        // The first test's empty request list then shows the server was not asked.
        AVServiceProxyImpl.createIAVServiceProxybyMonsterPlugin(false).mainAwemeService.updateAweme(aweme)
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra("id", aweme.aid).putExtra("enter_from", "push").putExtra("refer", "push")
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // Blocks until the opened video is playing, so callers begin with a shown, playing page.
        LocalServer.waitFor { playing() == aweme.aid }
        return activity
    }

    /**
     * The item view of the holder the page currently shows; the !! fails the test when no holder
     * is shown.
     */
    private fun shown(activity: DetailActivity): View = activity.pageFragment.currentVideoHolder()!!.itemView

    @Test
    fun aVideoOpenedByIdShowsFromTheCacheElseFromTheServerAndPlays() {
        val cached = openCached(Aweme().apply { aid = "c1"; desc = "cached" })
        assertEquals("c1", playing())
        assertEquals("cached", shown(cached).findViewById<TextView>(R.id.detail_video_desc).text.toString())
        // No request reached the server, so the cached copy alone filled the page.
        assertTrue(server.asked().isEmpty())

        // The failed music change popup's cover routes to a video that is not cached.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The popup is given s1, an id that is not cached. Clicking its cover starts
        // DetailActivity from the host, and that started intent is then built as the next
        // activity.
        val popup = FailedPopupWindow(host, "")
        popup.awemeId = "s1"
        popup.getContentView().findViewById<View>(R.id.cover_image).performClick()
        val opened = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        LocalServer.waitFor { playing() == "s1" }
        assertEquals("s1", playing())
        // The id travels in the aweme_ids query of the multi-detail request. The description and
        // digg count shown come from that answer.
        assertTrue(server.lastAsked().startsWith("/v1/multi/detail/?aweme_ids=s1"))
        assertEquals("from the server", shown(opened).findViewById<TextView>(R.id.detail_video_desc).text.toString())
        assertEquals("5", shown(opened).findViewById<TextView>(R.id.detail_digg_count).text.toString())
    }

    @Test
    fun aDiggSignsInFirstThenLikesThroughItsRequestAndASecondTapTakesItBack() {
        // The video starts at 7 diggs while signed out. The first tap signs in and likes, so the
        // count becomes 8 and the request carries type=1. The second tap takes it back to 7 with
        // type=0.
        val page = shown(openCached(Aweme().apply { aid = "d1"; diggCount = 7 }))
        val digg = page.findViewById<View>(R.id.detail_digg)
        val count = page.findViewById<TextView>(R.id.detail_digg_count)
        assertEquals("7", count.text.toString())

        digg.performClick()
        LocalServer.waitFor { count.text.toString() == "8" }
        // Signing in happens inside the first tap, with no dialog to answer, unlike follow below.
        assertTrue(AccountService.getUserService().isLogin)
        assertTrue(digg.isSelected)
        assertTrue(server.lastAsked().startsWith("/aweme/v1/aweme/digg/?aweme_id=d1&type=1"))

        digg.performClick()
        LocalServer.waitFor { count.text.toString() == "7" }
        assertFalse(digg.isSelected)
        assertTrue(server.lastAsked().startsWith("/aweme/v1/aweme/digg/?aweme_id=d1&type=0"))
    }

    @Test
    fun followAsksToSignInAndFollowsOnceSignedIn() {
        val follow = shown(openCached(Aweme().apply { aid = "f1"; authorUid = "u1" })).findViewById<View>(R.id.detail_follow)

        // Dismissed, the dialog leaves nobody signed in and the author not followed.
        follow.performClick()
        // BUTTON_NEGATIVE dismisses the sign-in dialog. Idling the main looper lets any posted
        // work run before checking that nothing changed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AccountService.getUserService().isLogin)
        assertFalse(follow.isSelected)

        follow.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // BUTTON_POSITIVE signs in. Once the looper has run, the dialog is closed, the user is
        // signed in and the follow button is selected, all from this one tap.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(AccountService.getUserService().isLogin)
        assertTrue(follow.isSelected)
    }
    /**
     * Opens DetailActivity with only a FeedParam extra; its from value, city and counts choose and
     * configure the page.
     */
    private fun launch(param: FeedParam): DetailActivity = Robolectric.buildActivity(
        DetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra(DetailActivity.EXTRA_FEED_PARAM, param)
    ).setup().get()

    @Test
    fun aMixPageHandsTouchesOnItsStripToItsBottomBar() {
        val activity = launch(FeedParam().setFrom("from_mix_video"))
        val page = activity.pageFragment as MixVideoPlayDetailPageFragment
        assertTrue(page.detailPanel.isMixPlayable())

        var touched = false
        // Returning true consumes the event; the flag only records that the touch reached the
        // bottom bar.
        page.bottomView.setOnTouchListener { _, _ -> touched = true; true }
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at 1,1 on the touch layout must be handed on to the bottom view.
        activity.findViewById<View>(R.id.detail_touch_layout)
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(touched)
    }

    @Test
    fun aLeftSwipeOnAFeedPageOpensTheStreetFeedOfItsCity() {
        val param = FeedParam()
        param.cityName = "Hangzhou"
        val activity = launch(param)
        // One video goes into the pager, and the main looper is idled so the pager has a page to
        // swipe on.
        activity.pageFragment.detailPanel.updateList(listOf(Aweme().apply { aid = "a1" }), false)
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.findViewById<View>(R.id.feed_pager)
        val start = SystemClock.uptimeMillis()
        // The swipe runs from x 400 to 100 in three 100-pixel moves 10 ms apart at a fixed y of
        // 300, then lifts at 40 ms: a quick 300-pixel leftward swipe.
        var x = 400f
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 300f, 0))
        for (step in 1..3) {
            x -= 100f
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, MotionEvent.ACTION_MOVE, x, 300f, 0))
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 40L, MotionEvent.ACTION_UP, x, 300f, 0))

        // The city set on the FeedParam must reach PoiStreetFeedActivity as its EXTRA_CITY.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PoiStreetFeedActivity::class.java.name, opened.component!!.className)
        assertEquals("Hangzhou", opened.getStringExtra(PoiStreetFeedActivity.EXTRA_CITY))
    }

    @Test
    fun aGroupBuyPageShowsItsCityAndPositionAndOpensAndClosesTheDiscountPage() {
        val param = FeedParam().setFrom(DetailActivity.FROM_POI_DOU_DISCOUNT)
        param.cityName = "Hangzhou"
        param.douAwemeCount = 12
        // douCurAwemeIndex counts from 0, so index 0 of 12 videos shows as 1/12.
        param.douCurAwemeIndex = 0
        val activity = launch(param)
        val page = activity.pageFragment as PoiDouDiscountDetailFeedFragment
        shadowOf(Looper.getMainLooper()).idle()
        val city = activity.findViewById<TextView>(R.id.poi_dou_city)
        assertEquals("Hangzhou", city.text.toString())
        assertEquals("1/12", activity.findViewById<TextView>(R.id.poi_dou_index).text.toString())

        (city.parent as View).performClick()
        // Clicking the city's parent opens the discount page: inDetailPanel turns true and the web
        // view becomes visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.inDetailPanel)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.webview).visibility)

        // Back closes the discount page and stays on the videos.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.inDetailPanel)
        assertFalse(activity.isFinishing)
    }
}
