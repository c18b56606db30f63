/*
 * Keeps the text sticker config, font effect platform, sticker view and load callback as
 * process-wide state for the sticker editor. init stores them on its first call only.
 * getTextConfig and getFontEffectPlatform read lateinit fields and throw
 * UninitializedPropertyAccessException if called before init. EditStickerRegistry.init is one
 * caller that forwards into it.
 */
package com.ss.android.ugc.aweme.editSticker

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.callback.LoadCallback
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import com.ss.android.ugc.tools.view.StickerView

object EditStickerManager {

    private lateinit var textConfig: EditTextStickerConfig

    private lateinit var  fontEffectPlatform: EffectDataHost

    private var stickerView: StickerView? = null

    private var stickerPanel: LoadCallback? = null

    /**
     * Set to true last in init, after all four fields hold their values, and never reset.
     */
    private var initialized = false

    @JvmStatic
    fun getTextConfig(): EditTextStickerConfig {
        val proxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 90955);
        if(proxyResult.isSupported) {
            return proxyResult.result as EditTextStickerConfig;
        }
        return this.textConfig
    }

    @JvmStatic
    fun getFontEffectPlatform(): EffectDataHost {
        val proxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 90956);
        if(proxyResult.isSupported) {
            return proxyResult.result as EffectDataHost;
        }
        return this.fontEffectPlatform
    }

    @JvmStatic
    fun getStickerView(): StickerView? = this.stickerView

    @JvmStatic
    fun getStickerPanel(): LoadCallback? = this.stickerPanel

    fun init(config: EditTextStickerConfig, fontPlatform: EffectDataHost, stickerView: StickerView?,
             stickerPanel: LoadCallback?) {
        if(PatchProxy.proxy(arrayOf(config, fontPlatform, stickerView, stickerPanel), this, changeQuickRedirect, false, 90957).isSupported) {
            return
        };
        // 只初始化一次
        if(initialized) return
        // This point is reached only on the first call. Any later call, even one with different
        // arguments, returns above and changes nothing.
        this.textConfig = config
        this.fontEffectPlatform = fontPlatform
        this.stickerView = stickerView
        this.stickerPanel = stickerPanel
        initialized = true
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
