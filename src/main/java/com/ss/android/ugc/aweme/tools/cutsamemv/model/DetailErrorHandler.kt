/*
 * On a failed detail request, the page is still completed through DetailLoader.onDetailsLoaded
 * with null in place of the collect-state map, and the failure is then reported.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import com.ss.android.ugc.aweme.tools.cutsamemv.cache.MvLogger
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel

class DetailErrorHandler(
    private val loader: DetailLoader,
    private val response: CategoryPageModel,
    private val urlPrefixList: List<String>,
    private val lastCursor: Int
) : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        loader.onDetailsLoaded(response, urlPrefixList, lastCursor, null)
        MvLogger.reportDetailResult(false, exception)
    }
}
