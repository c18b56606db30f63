/*
 * Forwards sticker setup to two global registries. Text-sticker setup goes to EditStickerManager.
 * Effect-text setup goes to EditStickerRegistry, together with values read back from
 * EditStickerManager.
 */
package com.ss.android.ugc.aweme.sticker.text

import com.ss.android.ugc.aweme.editSticker.EditEffectTextStickerConfig
import com.ss.android.ugc.aweme.editSticker.EditStickerManager
import com.ss.android.ugc.aweme.editSticker.EditStickerRegistry
import com.ss.android.ugc.aweme.editSticker.EditTextStickerConfig
import com.ss.android.ugc.aweme.editSticker.callback.EditStickerPanel
import com.ss.android.ugc.aweme.editSticker.callback.LoadCallback
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import com.ss.android.ugc.tools.view.StickerView

class StickerEffectInitializer : StickerInitializer {
    override fun init(
        effectConfig: EditEffectTextStickerConfig,
        effectPlatform: EffectDataHost,
        callback: EditStickerPanel?,
        flag: Int
    ) {
        // The first four arguments come from EditStickerManager's getters, so this overload
        // depends on the text overload having run first, which StickerCoverInitializer arranges.
        EditStickerRegistry.init(
            EditStickerManager.getTextConfig(),
            EditStickerManager.getFontEffectPlatform(),
            EditStickerManager.getStickerView(),
            EditStickerManager.getStickerPanel(),
            effectConfig,
            effectPlatform,
            callback,
            flag
        )
    }

    /**
     * This overload carries no override, so it is not declared by StickerInitializer and is
     * reachable only through the concrete type.
     */
    fun init(
        config: EditTextStickerConfig,
        fontPlatform: EffectDataHost,
        stickerView: StickerView?,
        loadCallback: LoadCallback?
    ) {
        EditStickerManager.init(config, fontPlatform, stickerView, loadCallback)
    }
}
