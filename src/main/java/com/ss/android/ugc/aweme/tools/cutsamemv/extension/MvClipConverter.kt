package com.ss.android.ugc.aweme.tools.cutsamemv.extension

import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCollectInfo
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem

/**
 * Turns the MV part of a merged template item into the feed's item: an MV (kind 0) under its
 * effect's id.
 */
object MvClipConverter {
    @JvmStatic
    fun convert(mvData: MvCollectInfo, urlPrefix: List<String>): MvItem = MvItem(0, mvData.id, MvItem.videoOf(null))
}
