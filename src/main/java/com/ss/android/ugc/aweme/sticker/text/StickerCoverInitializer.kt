/*
 * Owns one StickerEffectInitializer and sets it up in two stages. The text-sticker stage (font
 * platform, stroke and read-text experiment flags, bubble factory) runs when the lazy editor is
 * first read. The cover-picture stage runs in initCoverPic(). initCoverPic() reads the editor
 * before its own init call, so the text stage always comes first, and a flag limits the cover
 * stage to one completed run.
 */
package com.ss.android.ugc.aweme.sticker.text

import com.ss.android.ugc.aweme.adaptation.AdaptationUtils
import com.ss.android.ugc.aweme.editSticker.EditEffectTextStickerConfig
import com.ss.android.ugc.aweme.editSticker.EditTextStickerConfig
import com.ss.android.ugc.aweme.editSticker.FuncEnable
import com.ss.android.ugc.aweme.editSticker.bubble.DefaultBubbleFactory
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.sticker.text.setting.TextStickerStrokeExperiment
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextExperiment
import java.io.File

object StickerCoverInitializer {

    private val editorLazy by lazy {
        val editor = StickerEffectInitializer()
        val editTextStickerConfig = EditTextStickerConfig(
            "textfont",
            FuncEnable(
                TextStickerStrokeExperiment.isEnabled(),
                ReadTextExperiment.hitTest()
            ),
            DefaultBubbleFactory(ReadTextExperiment.hitTest())
        )
        val application = AppServices.getApplication()
        // Calls the four-argument text overload, passing AdaptationUtils as the sticker view and
        // LoadCallbackHolder as the load callback.
        editor.init(
            editTextStickerConfig,
            EffectPlatformFactory2.create(application) {
                // Font effects are cached in a font folder under the app's private files
                // directory.
                setCacheDir(File(AppServices.getApplication().filesDir, "font"))
            },
            AdaptationUtils,
            LoadCallbackHolder
        )
        editor
    }

    private var coverInitialized: Boolean = false

    @JvmStatic
    fun init() {
        getEditor()
    }

    @JvmStatic
    fun initCoverPic() {
        // The flag is set only after the cover init returns, so an init that throws leaves it
        // false and the next call tries again.
        if (coverInitialized) return

        val editor = getEditor()

        val editEffectTextStickerConfig =
            EditEffectTextStickerConfig(
                "coverpic",
                "covertext",
                100
            )
        val application = AppServices.getApplication()
        editor.init(
            editEffectTextStickerConfig,
            EffectPlatformFactory2.create(application),
            StickerPanelHolder,
            AppServices.getService().stickerSettings.flag
        )
        coverInitialized = true
    }

    private fun getEditor(): StickerInitializer {
        return editorLazy
    }
}
