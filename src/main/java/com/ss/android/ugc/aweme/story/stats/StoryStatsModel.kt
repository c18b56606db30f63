/*
 * Fetcher that turns a StoryStatsParam into the stats network call; a patch can replace the
 * returned Observable.
 */
package com.ss.android.ugc.aweme.story.stats

import com.bytedance.jedi.model.fetcher.Fetcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.story.feed.api.StoryStatsApi
import io.reactivex.Observable

class StoryStatsModel : Fetcher<StoryStatsParam, BaseResponse>() {

    override fun request(req: StoryStatsParam): Observable<BaseResponse> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 189464)
        return if (proxyResult.isSupported) {
            proxyResult.result as Observable<BaseResponse>
        } else {
            // Only storyId and relationTyp are forwarded, with the fixed values 0 and 1 between
            // them. userId is not sent, and a null storyId is passed through as is.
            StoryStatsApi.awemeStats(req.storyId, 0, 1, req.relationTyp)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
