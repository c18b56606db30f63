package com.ss.android.ugc.aweme.sticker.selection

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

/** Applying stickers from outside the sticker panel (the sticker dock, bubbles). */
object StickerUtils {
    /** The same as applying the effect from the panel; null takes the current sticker off. */
    @JvmStatic
    fun applySticker(stickerCore: StickerCore, effect: Effect?) {
        StickerSelectionUtils.applyEffectToPanel(stickerCore, effect)
    }
}
