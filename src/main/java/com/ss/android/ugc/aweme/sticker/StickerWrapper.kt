package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.effectmanager.effect.model.Effect

/** A sticker as the sticker lists hold it: the effect it shows. */
class StickerWrapper(val effect: Effect) {
    companion object {
        @JvmStatic
        fun from(effect: Effect): StickerWrapper = StickerWrapper(effect)
    }
}
