/*
 * Logs enter_trending_detail with the current spot's word and id, but only when the view model
 * says the page was not opened from the home page.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState

/** Logs entering the trending detail unless opened from the home page. */
internal class EnterTrendingDetailLambda(private val fragment: HotSpotDetailPageFragment) :
    (HotSpotMainState) -> Unit {
    override fun invoke(state: HotSpotMainState) {
        if (fragment.mainViewModel.isFromHomePage) return
        // When no spot is shown, the null word and id go to the builder unchanged; is_fullscreen
        // is always 1.
        EventLogger.logEvent(
            "enter_trending_detail",
            EventMapBuilder.newBuilder().appendParam("trending_topic", state.curShowSpot?.getWord())
                .appendParam("group_id", state.curShowSpot?.getId())
                .appendParam("is_fullscreen", "1").params
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
