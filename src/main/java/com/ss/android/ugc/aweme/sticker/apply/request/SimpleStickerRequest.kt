package com.ss.android.ugc.aweme.sticker.apply.request

import android.os.Bundle
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * A simple sticker request has basic info to show sticker.
 * Full request stores more context.
 */
class SimpleStickerRequest(
    val sticker: Effect? = null,
    override val index: Int = -1,
    override val requestSource: RequestSource,
    val extras: Bundle? = null
) : StickerRequest<Effect>
