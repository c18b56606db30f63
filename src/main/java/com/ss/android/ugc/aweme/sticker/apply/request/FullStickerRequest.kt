/*
 * Holds one sticker Effect request as immutable constructor properties: the index and
 * RequestSource required by StickerRequest, plus a nullable previous Effect, extras Bundle,
 * callback and listener, and a count.
 */
package com.ss.android.ugc.aweme.sticker.apply.request

import android.os.Bundle
import com.ss.android.ugc.aweme.sticker.listener.callback.StickerCallback
import com.ss.android.ugc.aweme.sticker.listener.callback.StickerListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * A full sticker request has more requirement details than simpler form
 */
class FullStickerRequest(
    val sticker: Effect,
    override val index: Int,
    override val requestSource: RequestSource,
    val previousSticker: Effect?,
    val extras: Bundle?,
    val callback: StickerCallback?,
    val listener: StickerListener?,
    val count: Int
) : StickerRequest<Effect> {

    private val initialized = true
}
