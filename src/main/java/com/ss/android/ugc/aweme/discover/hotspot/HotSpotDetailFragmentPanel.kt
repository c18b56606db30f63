package com.ss.android.ugc.aweme.discover.hotspot

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The hot-spot page's pager: the shown spot's videos, the next page of them asked of the page's
 * view model as the pager nears the end. A spot shown again picks up at the video last seen in it.
 */
class HotSpotDetailFragmentPanel(private val page: HotSpotDetailPageFragment) : DetailFragmentPanel(), IHotSpotPlayer {
    /** Whether the spot list sheet shows over the pager. */
    var isDialogShowing = false
        private set
    private var resumeAid: String? = null

    fun setDialogState(showing: Boolean) {
        isDialogShowing = showing
    }

    override fun updateSpot(checkWord: String?, spotWord: String?, parentWord: String?, isFromRecommend: Boolean) {
        resumeAid = checkWord
    }

    override fun replaceList(list: List<Aweme>, hasMore: Boolean) {
        super.replaceList(list, hasMore)
        val resumeAt = list.indexOfFirst { it.aid != null && it.aid == resumeAid }
        if (resumeAt > 0) selectPage(resumeAt)
    }

    override fun onLoadMore() {
        page.mainViewModel.requestMore()
    }
}
