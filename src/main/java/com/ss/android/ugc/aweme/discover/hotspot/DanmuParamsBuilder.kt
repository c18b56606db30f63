/*
 * Writes danmu-click logging parameters into a map the caller owns, replacing existing keys, from
 * the fragment's home-page flag and the passed state.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotListHelper
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState

/** Fills the danmu click event parameters; returns the previous "order" value, if any. */
internal class DanmuParamsBuilder(
    private val fragment: HotSpotDetailPageFragment,
    private val map: MutableMap<String, String>
) : (HotSpotMainState) -> String? {
    override fun invoke(
        state: HotSpotMainState
    ): String? {
        map.put("enter_from", if (fragment.mainViewModel.isFromHomePage) "homepage_fresh_topic" else "trending_page")
        map.put("enter_method", "click_danmu")
        map.put("is_fullscreen", "1")
        // With no current spot, the topic is empty and is_rising_topic below becomes 0.
        map.put("trending_topic", state.curShowSpot?.getWord() ?: "")
        val curSpot = state.curShowSpot
        map.put("is_rising_topic", if (curSpot != null && curSpot.isTrending()) "1" else "0")
        // Order is written only when a current aweme exists, as that aweme's position offset in
        // the panel's items; otherwise any earlier order stays in the map and null comes back.
        return state.curAweme?.let {
            map.put("order", with(HotSpotListHelper) { fragment.detailPanel.awemeItems.getPositionOffset(it) }.toString())
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
