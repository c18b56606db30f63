package com.ss.android.ugc.aweme.detail.ui

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.poi.nearby.ui.PoiStreetFeedActivity
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayDetailPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The detail activity opens the page its "from" names: a mix's videos, a POI's group-buy videos. */
@RunWith(RobolectricTestRunner::class)
class DetailPagesTest {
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
        page.bottomView.setOnTouchListener { _, _ -> touched = true; true }
        val now = SystemClock.uptimeMillis()
        activity.findViewById<View>(R.id.detail_touch_layout)
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(touched)
    }

    @Test
    fun aLeftSwipeOnAFeedPageOpensTheStreetFeedOfItsCity() {
        val param = FeedParam()
        param.cityName = "Hangzhou"
        val activity = launch(param)
        activity.pageFragment.detailPanel.updateList(listOf(Aweme().apply { aid = "a1" }), false)
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.findViewById<View>(R.id.feed_pager)
        val start = SystemClock.uptimeMillis()
        var x = 400f
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 300f, 0))
        for (step in 1..3) {
            x -= 100f
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, MotionEvent.ACTION_MOVE, x, 300f, 0))
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 40L, MotionEvent.ACTION_UP, x, 300f, 0))

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PoiStreetFeedActivity::class.java.name, opened.component!!.className)
        assertEquals("Hangzhou", opened.getStringExtra(PoiStreetFeedActivity.EXTRA_CITY))
    }

    @Test
    fun aGroupBuyPageShowsItsCityAndPositionAndOpensAndClosesTheDiscountPage() {
        val param = FeedParam().setFrom(DetailActivity.FROM_POI_DOU_DISCOUNT)
        param.cityName = "Hangzhou"
        param.douAwemeCount = 12
        param.douCurAwemeIndex = 0
        val activity = launch(param)
        val page = activity.pageFragment as PoiDouDiscountDetailFeedFragment
        shadowOf(Looper.getMainLooper()).idle()
        val city = activity.findViewById<TextView>(R.id.poi_dou_city)
        assertEquals("Hangzhou", city.text.toString())
        assertEquals("1/12", activity.findViewById<TextView>(R.id.poi_dou_index).text.toString())

        (city.parent as View).performClick()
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
