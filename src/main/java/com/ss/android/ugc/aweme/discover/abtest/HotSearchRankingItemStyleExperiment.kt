/*
 * Names the two int groups of the hot_search_ranking_item_style experiment: NOT_IMAGE (0) carries
 * @Group(true).
 */
package com.ss.android.ugc.aweme.discover.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("hot_search_ranking_item_style")
object HotSearchRankingItemStyleExperiment {

    @Group(true)
    const val NOT_IMAGE = 0

    @Group
    const val DESTROY = 1
}
