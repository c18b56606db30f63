package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices

/**
 * Provides [SubtitleApiV2] instance
 */
object SubtitleApiProvider : () -> SubtitleApiV2 {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Each call asks the app's Retrofit service for a SubtitleApiV2. This object caches nothing, so
     * callers should keep the result.
     */
    override fun invoke(): SubtitleApiV2 {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 180066)
        return if (result.isSupported) {
            result.result as SubtitleApiV2
        } else AppServices.getInstance().getRetrofitService().retrofitCreate("", SubtitleApiV2::class.java)
    }
}
