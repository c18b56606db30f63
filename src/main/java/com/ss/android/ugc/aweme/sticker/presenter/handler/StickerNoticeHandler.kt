/*
 * Shows a notice before a new effect is applied and holds the chain back while the notice is
 * visible. A StickerSession with a fresh effect that has a notice gets the notice shown and
 * returns StickerHandleResponse(-1) at once, proceeding only after a 3 second delay. Dismiss
 * events and recovered sessions clear the pending step and the notice. currentEffect remembers the
 * last effect seen, so repeats skip the notice.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.aweme.sticker.panel.guide.IStickerGuidePresenter
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerNoticeHandler(
    owner: LifecycleOwner,
    private val stickerDataManager: StickerPresenter,
    val actualNotice: IStickerGuidePresenter,
    private val doOnShowNotice: (Effect) -> Unit,
) : HandlerChain {
    private var handler = SafeHandler(owner)

    private var currentEffect: Effect? = null

    override fun intercept(session: StickerHandleTask, chain: HandlerChain.Next): StickerHandleResponse {
        // While the presenter is loading, every task passes straight through and currentEffect is
        // not updated.
        if (stickerDataManager.isLoading) {
            return chain.proceed(session)
        }

        if (session is StickerSession && session.requestSource != RequestSource.RECOVER) {
            val effect = session.effect
            if (effect != null && effect != currentEffect && !StickerUtils.shouldSkipNotice(effect)) {
                currentEffect = effect
                // Earlier posted work is cleared first, so a delayed proceed for a superseded
                // effect cannot run after this one.
                handler.removeCallbacksAndMessages(null)
                actualNotice.hideNotice()
                if (StickerUtils.hasNotice(effect)) {
                    doOnShowNotice(effect)
                    actualNotice.hide()
                    actualNotice.showNotice(effect)
                    // 提示展示一段时间后再继续处理
                    handler.postDelayed({
                        actualNotice.hideNotice()
                        // The response of this proceed goes nowhere; callers only see the -1
                        // returned below.
                        chain.proceed(session)
                    }, 3_000)
                    return StickerHandleResponse(-1)
                }
            } else {
                // The same effect again, or one StickerUtils says to skip, proceeds without
                // touching the notice.
                return chain.proceed(session)
            }
        }

        if (session is DismissEvent || (session is StickerSession && session.requestSource == RequestSource.RECOVER)) {
            handler.removeCallbacksAndMessages(null)
            actualNotice.hideNotice()
            currentEffect = null
        }

        return chain.proceed(session)
    }
}
