/*
 * Runs a subtitle query synchronously for use as a Callable. It starts the API query for the key,
 * blocks the calling thread until that task finishes and returns the task's result, so it belongs
 * on a background thread.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

class QueryCallable(
    private val api: SubtitleApiV2,
    private val queryKey: String
) : Callable<SubtitleQueryResponse> {

    override fun call(): SubtitleQueryResponse? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180115)
        return if (result.isSupported) {
            result.result as SubtitleQueryResponse?
        } else {
            val task = api.query(queryKey)
            task.waitForCompletion()
            task.result
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
