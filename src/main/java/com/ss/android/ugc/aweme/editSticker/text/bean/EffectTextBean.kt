package com.ss.android.ugc.aweme.editSticker.text.bean

import android.content.Context
import com.google.gson.Gson
import com.ss.android.ugc.aweme.editSticker.model.Sticker
import com.ss.android.ugc.aweme.editSticker.model.StickerResources
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * A text template of the text sticker panel: the effect it comes from, its layout once read from
 * the effect's extra, and the fonts its texts use.
 */
class EffectTextBean(effect: Effect) : Sticker(effect) {
    /**
     * Which built-in icon replaces the effect's remote icon in the panel.
     */
    class IconOverride(@JvmField var primary: Boolean = false, @JvmField var secondary: Boolean = false)

    @JvmField
    val iconOverride = IconOverride()

    var layoutConfig: InnerEffectTextLayoutConfig? = null

    val fonts: MutableList<FontStickerModel> = ArrayList()

    /**
     * True while the template's package still waits for its download: its callers queue these and
     * read the others' layout at once.
     */
    fun isReady(): Boolean = !StickerResources.isReady(effect)

    /**
     * Reads the template's layout from the effect's extra and picks the fonts its texts name; the
     * backgrounds are files of the effect's package. A missing or malformed extra leaves the bean
     * not ready.
     */
    suspend fun awaitFetchEffects(context: Context, fontBeanList: List<FontStickerModel>) {
        val extra = effect.extra
        if (extra.isNullOrEmpty()) return
        val outer = withContext(Dispatchers.IO) {
            try {
                Gson().fromJson(extra, OuterEffectTextLayoutConfig::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: return
        val typefaceIds = outer.textConfigs.map { it.typefaceId }.toSet()
        fonts.clear()
        fonts.addAll(fontBeanList.filter { it.effect.resourceId in typefaceIds })
        val typefaces = fonts.map { Pair(it.effect.resourceId ?: "", it.extra.filePath) }
        val bgPrefix = effect.unzipPath?.let { it + File.separator } ?: ""
        layoutConfig = EffectTextConverter.convertLayoutConfig(outer, context, bgPrefix, typefaces)
    }

    override fun hashCode(): Int = effect.resourceId?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EffectTextBean && other.effect.resourceId == effect.resourceId
    }
}
