package com.ss.android.ugc.aweme.discover.hitrank

import android.content.Context
import com.ss.android.ugc.aweme.hotsearch.RankingListActivity

/**
 * Opens the complete hot-search board from a mini star board's last row. The star board page is
 * not in the tree, so this opens the ranking board (RankingListActivity).
 */
object HitRankNavigator {
    @JvmStatic
    fun open(context: Context) {
        RankingListActivity.jumpToActivity(context)
    }
}
