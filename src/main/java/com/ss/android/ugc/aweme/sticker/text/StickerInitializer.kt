package com.ss.android.ugc.aweme.sticker.text

import com.ss.android.ugc.aweme.editSticker.EditEffectTextStickerConfig
import com.ss.android.ugc.aweme.editSticker.callback.EditStickerPanel
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * Sets up the cover text sticker (StickerEffectInitializer), as StickerCoverInitializer hands it out.
 */
interface StickerInitializer {

    fun init(
        effectConfig: EditEffectTextStickerConfig,
        effectPlatform: EffectDataHost,
        callback: EditStickerPanel?,
        flag: Int
    )
}
