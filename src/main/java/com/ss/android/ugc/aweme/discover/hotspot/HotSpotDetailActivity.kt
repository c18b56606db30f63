package com.ss.android.ugc.aweme.discover.hotspot

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.search.model.SearchParam

/** The hot-spot detail page's activity: a detail activity showing a HotSpotDetailPageFragment. */
class HotSpotDetailActivity : DetailActivity() {
    override fun createFragment(): DetailPageFragment = HotSpotDetailPageFragment().apply {
        arguments = android.os.Bundle().apply {
            putBoolean(HotSpotDetailPageFragment.ARG_FROM_HOME_PAGE, intent.getBooleanExtra(EXTRA_FROM_HOME_PAGE, false))
        }
    }

    /** A spot picked in a list over this page (a live room's) shows here. */
    fun onHotSpotSelected(item: HotSearchItem, visibleId: String) {
        (pageFragment as HotSpotDetailPageFragment).mainViewModel.selectHotSpot(item.word ?: "", item, visibleId)
    }

    companion object {
        const val EXTRA_FROM_HOME_PAGE = "from_home_page"

        /**
         * Opens the page of the spot that param names. enterMethod is how it was entered ("push"
         * for a push); isFromHotSearchRanking: picked in the hot-search ranking.
         */
        @JvmStatic
        fun launch(context: Context, param: SearchParam, enterMethod: String, isFromHomePage: Boolean, isFromHotSearchRanking: Boolean) {
            val feedParam = FeedParam()
                .setHotSearch(param.keyword)
                .setEventType(param.enterFrom ?: "")
                .setPreviousPage(param.previousPage)
                .setEnterMethodValue(enterMethod)
                .setHotEnterMethod(enterMethod)
                .setFromHotSearchRanking(isFromHotSearchRanking)
            val intent = Intent(context, HotSpotDetailActivity::class.java)
                .putExtra(EXTRA_FEED_PARAM, feedParam)
                .putExtra(EXTRA_FROM_HOME_PAGE, isFromHomePage)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(activity: Activity, param: SearchParam) {
            launch(activity, param, "", false, false)
        }
    }
}
