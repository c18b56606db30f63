/*
 * Handles effects of type 2 by marking the session as openUrlHandled for downstream steps, then
 * calls openUrl only after the rest of the chain has returned.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.effectmanager.effect.model.Effect

class OpenUrlHandler(private val openUrl: (Effect) -> Unit) : HandlerChain {
    override fun intercept(session: StickerHandleTask, chain: HandlerChain.Next): StickerHandleResponse {
        if (session is StickerSession && session.effect.effectType == 2) {
            val response = chain.proceed(session.copy(openUrlHandled = true))
            openUrl(session.effect)
            return response
        }

        // All other tasks pass through unchanged.
        return chain.proceed(session)
    }
}
