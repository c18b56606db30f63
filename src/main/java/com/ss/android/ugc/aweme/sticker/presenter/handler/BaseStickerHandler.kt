package com.ss.android.ugc.aweme.sticker.presenter.handler

import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession

/**
 * A link of the apply-handler chain that takes care of one kind of sticker. A sticker it claims
 * (shouldHandle) goes down the rest of the chain first, then the handler works on the result and
 * shows its part; any other task (another sticker, or taking the sticker off) resets it.
 */
abstract class BaseStickerHandler : HandlerChain {
    abstract fun shouldHandle(session: StickerSession): Boolean

    open fun handle(result: StickerHandleResponse, session: StickerSession) {
    }

    open fun show(session: StickerSession) {
    }

    open fun reset() {
    }

    override fun intercept(session: StickerHandleTask, chain: HandlerChain.Next): StickerHandleResponse {
        if (session is StickerSession && shouldHandle(session)) {
            val response = chain.proceed(session)
            handle(response, session)
            show(session)
            return response
        }
        reset()
        return chain.proceed(session)
    }
}
