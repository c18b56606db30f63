/*
 * Defines an interceptor chain: each step receives a task and a Next, may proceed to the following
 * steps, and returns a response.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask

/**
 * @Description 处理链
 */
interface HandlerChain {
    fun intercept(session: StickerHandleTask, chain: Next): StickerHandleResponse

    interface Next {
        fun proceed(session: StickerHandleTask): StickerHandleResponse
    }
}
