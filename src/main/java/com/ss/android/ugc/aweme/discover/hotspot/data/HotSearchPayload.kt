package com.ss.android.ugc.aweme.discover.hotspot.data

import com.bytedance.jedi.arch.ext.list.r

/**
 * Payload object for Jedi framework.
 */
class HotSearchPayload(
        var source: String = "",
        visible: Boolean = true,
        rank: Int = 0,
        var hotword: String = "",
        var extra: String? = null,
        var flag: Boolean? = false,
        // accepted but not stored
        extraCount: Int = 0,
        var extraModel: HotSearchFeedResult? = null
) : r(visible, rank) {
    /** The paging as the load of a further page reads it (a: more pages follow). */
    val loadMoreState: r
        get() = this
}
