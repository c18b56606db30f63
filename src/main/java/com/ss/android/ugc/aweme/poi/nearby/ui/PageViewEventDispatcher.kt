/*
 * Posts a FeedPageViewEvent for the first video of the feed. It requires refreshRequested to be
 * true, which PoiStreetRefreshListener sets when pull-to-refresh starts. A state with a null or
 * empty awemeList posts nothing.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.event.FeedPageViewEvent
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiStreetFeedsState
import com.ss.android.ugc.aweme.utils.EventBus2

class PageViewEventDispatcher(private val activity: PoiStreetFeedActivity) : (PoiStreetFeedsState) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(state: PoiStreetFeedsState) {
        if (PatchProxy.proxy(
                arrayOf<Any>(state),
                this,
                changeQuickRedirect,
                false,
                151121
            ).isSupported
        ) {
            return
        }
        val awemeList = state.awemeList
        activity.run {
            // The event carries the first aweme's cover and aid together with state.pageViewCount;
            // in a three-item list, only item 0 is used. The flag is not cleared here, so every
            // later state with items posts again while the flag stays true.
            if (refreshRequested && awemeList != null && awemeList.size > 0) {
                val video = awemeList[0].video!!
                EventBus2.post(FeedPageViewEvent(video.cover, awemeList[0].aid, state.pageViewCount))
            }
        }
    }
}
