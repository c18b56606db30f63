/*
 * Wraps a guide presenter as a chain step: it lets the rest of the chain run first, then shows the
 * guide for the session's effect, and returns the downstream response unchanged.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import com.ss.android.ugc.aweme.sticker.panel.guide.IStickerGuidePresenter
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession

class GuidePresenterHandler(val actualGuide: IStickerGuidePresenter) : HandlerChain {
    override fun intercept(session: StickerHandleTask, chain: HandlerChain.Next): StickerHandleResponse {
        val response = chain.proceed(session)
        if (session !is StickerSession) {
            return response
        }

        actualGuide.show(session.effect)
        return response
    }

    /**
     * Hiding is separate from intercept, which never hides the guide.
     */
    fun hideGuide() {
        actualGuide.hide()
    }
}
