package com.ss.android.ugc.aweme.editSticker

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.callback.EditStickerPanel
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

object EditStickerRegistry {

    var fontEffectPlatform: EffectDataHost? = null

    private var stickerPanel: EditStickerPanel? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException through
     * getEffectTextConfig.
     */
    private lateinit var effectTextConfig: EditEffectTextStickerConfig

    var stickerFlag: Int = 0

    var stickerEnabled = false

    @JvmStatic
    fun getStickerPanel(): EditStickerPanel? = stickerPanel

    @JvmStatic
    fun getEffectTextConfig(): EditEffectTextStickerConfig {
        // Static entry point, so no receiver is passed and the static flag is true.
        val proxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 90928);
        if(proxyResult.isSupported) {
            return proxyResult.result as EditEffectTextStickerConfig;
        }
        return this.effectTextConfig
    }


    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
