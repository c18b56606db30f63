/*
 * Handles a successful detail request. For each returned item it records the favorite flag in
 * MvDetailCollector and, when stats exist, stores a collect state keyed by item id. It then passes
 * the page context and the map to DetailLoader.onDetailsLoaded.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import android.util.LongSparseArray
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.MvLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.data.CollectState
import com.ss.android.ugc.aweme.tools.cutsamemv.data.DetailResponse
import com.ss.android.ugc.aweme.tools.cutsamemv.detail.MvDetailCollector
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel

class DetailResponseHandler(
    private val loader: DetailLoader,
    private val response: CategoryPageModel,
    private val urlPrefixList: List<String>,
    private val lastCursor: Int
) : Function1<DetailResponse, Unit> {
    override fun invoke(details: DetailResponse) {
        val map = LongSparseArray<CollectState>()
        details.items.forEach {
            val remote = it.stats
            // Items without stats are marked not collected but get no map entry, so the map can
            // have fewer entries than details.items.
            val isFavorite = remote?.isCollected ?: false
            MvDetailCollector.setCollected(it.id, isFavorite)

            remote?.also { item ->
                map.put(it.id, CollectState(item.usageAmount, item.isCollected))
            }
        }
        loader.onDetailsLoaded(response, urlPrefixList, lastCursor, map)

        MvLogger.reportDetailResult(true, null)
    }
}
