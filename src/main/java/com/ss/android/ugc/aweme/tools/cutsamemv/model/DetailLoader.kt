package com.ss.android.ugc.aweme.tools.cutsamemv.model

import android.util.LongSparseArray
import com.ss.android.ugc.aweme.tools.cutsamemv.data.CollectState
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel

/**
 * The MV effects of one category, page by page, each with its usage amount from the detail
 * answer ([DetailResponseHandler]; [DetailErrorHandler] hands the page on without states).
 */
class DetailLoader {

    val items = ArrayList<OldMvDataItem>()

    var cursor = 0
        private set

    fun onDetailsLoaded(
        response: CategoryPageModel,
        urlPrefixList: List<String>,
        lastCursor: Int,
        states: LongSparseArray<CollectState>?
    ) {
        response.categoryEffects?.effects?.forEach { effect ->
            val usage = effect.effectId?.toLongOrNull()?.let { states?.get(it)?.usageAmount } ?: 0L
            items.add(OldMvDataItem(effect, urlPrefixList, usage))
        }
        cursor = lastCursor
    }
}
