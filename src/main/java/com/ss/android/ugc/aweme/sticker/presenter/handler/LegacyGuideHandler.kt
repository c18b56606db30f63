/*
 * Runs the rest of the chain first, then calls the injected guidePresenter with the effect if the
 * task is a StickerSession. Any other task only passes through, and the downstream response is
 * returned untouched.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * 负责道具的引导
 */
@Deprecated("use StickerGuideHandler instead")
class LegacyGuideHandler(private val guidePresenter: (Effect) -> Unit) : HandlerChain {
    override fun intercept(session: StickerHandleTask, chain: HandlerChain.Next): StickerHandleResponse {
        val response = chain.proceed(session)

        when (session) {
            is StickerSession -> {
                guidePresenter(session.effect)
            }

            else -> {}
        }

        return response
    }
}
