package com.ss.android.ugc.aweme.stickerdock

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * One slot of the sticker dock: 0 the "no sticker" slot, 1 a sticker with its effect, 2 the
 * "more" slot that opens the sticker panel.
 */
class StickerWrapper(val type: Int, val effect: Effect?) {
    companion object {
        @JvmStatic
        fun from(effect: Effect): StickerWrapper = StickerWrapper(1, effect)
    }
}
