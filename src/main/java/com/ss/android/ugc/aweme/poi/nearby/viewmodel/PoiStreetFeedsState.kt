package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Uninitialized
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The state of the POI street feed page: the videos loaded so far, whether more pages follow,
 * the refresh and load-more requests (each done with the cursor of the page it loaded), and how
 * many times the page has been viewed.
 */
data class PoiStreetFeedsState(
    val awemeList: List<Aweme>? = null,
    val hasMore: Boolean = false,
    val refreshListener: Async<String> = Uninitialized,
    val loadMoreListener: Async<String> = Uninitialized,
    val pageViewCount: Int = 0
) : ViewState
