package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextBean
import com.ss.android.ugc.aweme.editSticker.text.bean.FontStickerModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextEffectRepository
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * Loads a text sticker panel from the effect platform: first its fonts, then its effect-text
 * templates, which are laid out with those fonts. Downloads are queued one at a time.
 */
class TextStickerEffectLoader(val context: Context?, effectPlatform: EffectDataHost) {
    val textEffectRepository = TextEffectRepository(effectPlatform)

    /** What the text stickers made from this loader's panels are recorded under. */
    val environment = TextStickerEnvironment()

    /**
     * The fonts of the last [loadFonts], which the templates are laid out with.
     */
    var fontList: List<FontStickerModel> = emptyList()
        private set

    private val fontHolder by lazy(EmptyHolderProvider)

    private val textBeanHolder by lazy(LazyTextBeanProvider(this))

    fun downloadFontHolders(fonts: List<FontStickerModel>) {
        fontHolder.addTasks(fonts)
        fontHolder.start()
    }

    fun downloadTextBeans(beans: List<EffectTextBean>) {
        textBeanHolder.addTasks(beans)
        textBeanHolder.start()
    }

    /**
     * The fonts of a panel (none when the platform fails).
     */
    suspend fun loadFonts(panelName: String, enableDownloadFonts: Boolean): List<FontStickerModel> =
        loadFontHolders(panelName, enableDownloadFonts).orEmpty().also { fontList = it }

    /**
     * The effect-text templates of a panel, laid out with the fonts loaded before.
     */
    suspend fun loadTexts(panelName: String, enableDownloadEffects: Boolean): List<EffectTextBean> =
        loadTextBeans(panelName, fontList, enableDownloadEffects).orEmpty()
}
