package com.ss.android.ugc.aweme.sticker.selection

import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

object StickerSelectionUtils {
    /**
     * Applies the effect through the record sticker core's request dispatcher, as a manual set
     * (so the core's handlers see it); a null effect takes the current sticker off.
     */
    @JvmStatic
    fun applyEffectToPanel(stickerCore: StickerCore, effect: Effect?) {
        stickerCore.requestDispatcher().request(effect?.createSelectedRequest(-1, RequestSource.MANUAL_SET) ?: createDefaultState())
    }
}
