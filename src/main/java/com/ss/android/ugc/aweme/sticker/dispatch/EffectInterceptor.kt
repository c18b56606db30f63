/*
 * Contract for a yes-or-no check on an effect against the presenter's sticker state.
 */
package com.ss.android.ugc.aweme.sticker.dispatch

import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.effectmanager.effect.model.Effect

interface EffectInterceptor {
    fun shouldIntercept(effect: Effect?, stickerDataManager: StickerPresenter): Boolean
}
