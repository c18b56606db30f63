package com.ss.android.ugc.aweme.discover.hotspot.data

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * A page of a hot spot's items: the items, whether more follow and the offset of the next page.
 */
class HotSearchFeedResult {
    @SerializedName("aweme_list")
    var data: List<Aweme> = emptyList()

    @SerializedName("has_more")
    var hasMore: Boolean = false

    @SerializedName("cursor")
    var nextOffset: Int = 0

    /** The spot the page asks for, as the server knows it (with its top video). */
    @SerializedName("hot_search_item")
    var hotSearchItem: HotSearchItem? = null
}
