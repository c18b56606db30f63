/*
 * Builds sticker requests from an effect. The full request defaults to a UI click with panel index
 * -1. The simple request, with no sticker and a manual source, serves as a default state.
 */
package com.ss.android.ugc.aweme.sticker.selection

import android.os.Bundle
import com.ss.android.ugc.aweme.sticker.apply.request.FullStickerRequest
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.aweme.sticker.apply.request.SimpleStickerRequest
import com.ss.android.ugc.aweme.sticker.listener.callback.StickerCallback
import com.ss.android.ugc.aweme.sticker.listener.callback.StickerListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

fun Effect.createSelectedRequest(
    panelIndex: Int = -1,
    requestSource: RequestSource = RequestSource.UI_CLICK,
    previousEffect: Effect? = null,
    extraInfo: Bundle? = null,
    effectCallback: StickerCallback? = null,
    loadCallback: StickerListener? = null,
    childIndex: Int = Int.MIN_VALUE
): FullStickerRequest {
    // childIndex is passed as count, so a call without a child index carries Int.MIN_VALUE.
    return FullStickerRequest(
        sticker = this,
        index = panelIndex,
        requestSource = requestSource,
        previousSticker = previousEffect,
        extras = extraInfo,
        callback = effectCallback,
        listener = loadCallback,
        count = childIndex
    )
}

fun createDefaultState() =
    SimpleStickerRequest(null, -1, RequestSource.MANUAL_SET)
