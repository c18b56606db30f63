package com.ss.android.ugc.aweme.sticker.selection

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

object StickerSelectionUtils {
    /**
     * Applies the effect through the record sticker core's presenter, as the panel's own choice; a
     * null effect applies the empty id, which takes the current sticker off.
     */
    @JvmStatic
    fun applyEffectToPanel(stickerCore: StickerCore, effect: Effect?) {
        stickerCore.stickerPresenter().applyEffectId(effect?.effectId ?: "")
    }
}
