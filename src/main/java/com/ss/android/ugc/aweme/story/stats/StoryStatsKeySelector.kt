/*
 * Maps a stats request to a key using only its userId, ignoring storyId, relationTyp and the
 * response. Requests for two different stories by the same user share a key, and a null userId
 * gives a null key.
 */
package com.ss.android.ugc.aweme.story.stats

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse

object StoryStatsKeySelector : Function2<StoryStatsParam, BaseResponse?, String?> {
    override fun invoke(key: StoryStatsParam, response: BaseResponse?): String? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(key, response), this, changeQuickRedirect, false, 189475)
        return if (proxyResult.isSupported) {
            proxyResult.result as String?
        } else {
            key.userId
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
