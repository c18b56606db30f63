package com.ss.android.ugc.aweme.discover.hotspot

import com.ss.android.ugc.aweme.discover.model.HotSearchItem

/**
 * The hot-spot page's list of spots as others drive it: hidden (the sheet of all spots closes), or
 * told to switch the page to a spot (from source, the list's visible ids or "").
 */
class HotSpotPanelController(private val fragment: HotSpotDetailPageFragment) {
    fun hidePanel() {
        fragment.hotSpotListDialog?.dismiss()
    }

    fun switchHotSpot(word: String?, item: HotSearchItem, source: String) {
        fragment.mainViewModel.selectHotSpot(word ?: "", item, source)
    }
}
