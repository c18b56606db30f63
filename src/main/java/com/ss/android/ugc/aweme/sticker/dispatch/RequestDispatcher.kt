/*
 * Contract for dispatching sticker requests, with registration of listeners to notify and
 * interceptors consulted on each request.
 */
package com.ss.android.ugc.aweme.sticker.dispatch

import com.ss.android.ugc.aweme.sticker.dispatch.interceptor.RequestInterceptor
import com.ss.android.ugc.aweme.sticker.apply.request.StickerRequest

interface RequestDispatcher {
    fun addListener(listener: DispatchListener)

    fun addInterceptor(interceptor: RequestInterceptor)

    fun <T> request(requestItem: StickerRequest<T>)
}
