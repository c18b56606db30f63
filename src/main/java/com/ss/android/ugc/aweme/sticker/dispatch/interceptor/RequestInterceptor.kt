package com.ss.android.ugc.aweme.sticker.dispatch.interceptor

import com.ss.android.ugc.aweme.sticker.apply.request.StickerRequest

/**
 * Looks at each sticker request before it runs; true stops it.
 */
interface RequestInterceptor {
    fun shouldIntercept(request: StickerRequest<*>): Boolean
}
