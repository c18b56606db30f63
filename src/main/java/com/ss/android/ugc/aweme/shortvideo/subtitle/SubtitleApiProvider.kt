package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices

/**
 * Provides [SubtitleApi] instance
 */
object SubtitleApiProvider : () -> SubtitleApi {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Each call asks the app's Retrofit service for a SubtitleApi. This object caches nothing, so
     * callers should keep the result.
     */
    override fun invoke(): SubtitleApi {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 180066)
        return if (result.isSupported) {
            result.result as SubtitleApi
        } else AppServices.getInstance().getRetrofitService().retrofitCreate("", SubtitleApi::class.java)
    }
}
