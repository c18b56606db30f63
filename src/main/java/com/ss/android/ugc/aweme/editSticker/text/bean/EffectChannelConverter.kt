package com.ss.android.ugc.aweme.editSticker.text.bean

import com.google.gson.Gson
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import java.io.File

/**
 * Turns the effects of a text panel into text templates or fonts.
 */
object EffectChannelConverter {
    @JvmStatic
    fun convertResponse(response: EffectChannelResponse?): List<EffectTextBean> =
        response?.allCategoryEffects.orEmpty().map { EffectTextBean(it) }

    /**
     * A font effect names its font file in its extra; the file is in the effect's package. Effects
     * whose extra does not parse are left out.
     */
    @JvmStatic
    fun convertToFontStickers(response: EffectChannelResponse?): List<FontStickerModel> {
        val gson = Gson()
        return response?.allCategoryEffects.orEmpty().mapNotNull { effect ->
            val config = try {
                gson.fromJson(effect.extra, FontConfig::class.java)
            } catch (e: Exception) {
                null
            } ?: return@mapNotNull null
            config.filePath = (effect.unzipPath ?: "") + File.separator + config.fileName
            FontStickerModel(effect, config)
        }
    }
}
