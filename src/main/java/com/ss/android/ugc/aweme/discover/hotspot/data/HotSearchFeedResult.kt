package com.ss.android.ugc.aweme.discover.hotspot.data

import com.google.gson.annotations.SerializedName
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
}
