/*
 * Logs trending_danmu_show for an aweme once the hot search list arrives, using the list entry
 * whose word equals the aweme's hot spot. Nothing is logged if the activity is null or finishing,
 * if no entry matches, or if the page came from the home page.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.text.TextUtils
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotListHelper
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

/** Logs the danmu show event for the hot spot of the given aweme. */
internal class TrendingDanmuShowLambda(
    private val fragment: HotSpotDetailPageFragment,
    private val aweme: Aweme
) : (IdentitySubscriber, HotSearchListResponse) -> Unit {
    override fun invoke(
        spotListState: IdentitySubscriber,
        listResponse: HotSearchListResponse
    ) {
        if (fragment.activity?.isFinishing != false) {
            return
        }
        var trending: HotSearchItem? = null
        // A null list is treated as empty, and the first matching entry wins; null items are
        // passed to TextUtils.equals as a null word.
        for (item in listResponse.getData().list ?: emptyList()) {
            if (TextUtils.equals(
                    item?.getWord(),
                    aweme.hotSpot
                )
            ) {
                trending = item
                break
            }
        }
        if (trending == null || fragment.mainViewModel.isFromHomePage) {
            return
        }
        // Order is the aweme's position offset in the detail panel's items, and is_rising_topic is
        // 1 only for a trending entry.
        EventLogger.logEvent(
            "trending_danmu_show",
            EventMapBuilder().appendParam("trending_topic", trending.getWord())
                .appendParam("is_fullscreen", "1").appendParam("is_rising_topic", if (trending.isTrending()) "1" else "0")
                .appendIntParam("order", with(HotSpotListHelper) { fragment.detailPanel.awemeItems.getPositionOffset(aweme) })
                .appendParam("group_id", trending.getId()).params
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
