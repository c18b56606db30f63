/*
 * Registers the cover text sticker and keeps its effect config, effect platform, panel and flag
 * for later lookups. init hands the text sticker part to EditStickerManager, then writes its own
 * fields on every call and marks the sticker as enabled. getEffectTextConfig throws until init has
 * run, because its field is lateinit.
 */
package com.ss.android.ugc.aweme.editSticker

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.callback.EditStickerPanel
import com.ss.android.ugc.aweme.editSticker.callback.LoadCallback
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import com.ss.android.ugc.tools.view.StickerView

object EditStickerRegistry {

    /**
     * Despite its name, this field receives the effectPlatform argument of init, not fontPlatform,
     * and it stays null until init runs.
     */
    var fontEffectPlatform: EffectDataHost? = null

    private var stickerPanel: EditStickerPanel? = null

    private lateinit var effectTextConfig: EditEffectTextStickerConfig

    var stickerFlag: Int = 0

    var stickerEnabled = false

    /**
     * Registers the cover text sticker: the text sticker's own values go on to EditStickerManager
     * (which keeps its first ones), the cover's config, platform, panel and flag are kept here.
     */
    @JvmStatic
    fun init(textConfig: EditTextStickerConfig, fontPlatform: EffectDataHost, stickerView: StickerView?,
             loadCallback: LoadCallback?, effectConfig: EditEffectTextStickerConfig,
             effectPlatform: EffectDataHost, callback: EditStickerPanel?, flag: Int) {
        // This runs first. On a repeated init the manager keeps its first values while the fields
        // below are overwritten, so the two objects can then hold values from different calls.
        EditStickerManager.init(textConfig, fontPlatform, stickerView, loadCallback)
        this.effectTextConfig = effectConfig
        this.fontEffectPlatform = effectPlatform
        this.stickerPanel = callback
        this.stickerFlag = flag
        this.stickerEnabled = true
    }

    @JvmStatic
    fun getStickerPanel(): EditStickerPanel? = stickerPanel

    @JvmStatic
    fun getEffectTextConfig(): EditEffectTextStickerConfig {
        val proxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 90928);
        if(proxyResult.isSupported) {
            return proxyResult.result as EditEffectTextStickerConfig;
        }
        return this.effectTextConfig
    }


    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
