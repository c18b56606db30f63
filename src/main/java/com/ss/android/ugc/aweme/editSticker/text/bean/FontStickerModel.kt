/*
 * Wraps an effect as a sticker that carries a FontConfig and reports whether its font can be used.
 * isFontReady suspends on the IO dispatcher. It is true only when StickerResources reports the
 * effect ready and a file exists at extra.filePath. Equality compares effect resource ids, while
 * the hash comes from the effect id.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.model.Sticker
import com.ss.android.ugc.aweme.editSticker.model.StickerResources
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FontStickerModel(effect: Effect, @JvmField val extra: FontConfig) : Sticker(effect) {
    companion object Companion {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend fun isFontReady(): Boolean {
        PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            91716
        ).run { if (isSupported) return result as Boolean }
        // The readiness check runs first and skips the file lookup when it fails. An Exception
        // thrown by either check is caught and turned into false, so callers get false instead of
        // the exception.
        return withContext(Dispatchers.IO) {
            try {
                if (!StickerResources.isReady(effect)) {
                    return@withContext false
                }
                File(this@FontStickerModel.extra.filePath).exists()
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun hashCode(): Int {
        PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            91714
        ).run { if (isSupported) return result as Int }
        return effect.getEffectId().hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        PatchProxy.proxy(
            arrayOf(obj),
            this,
            changeQuickRedirect,
            false,
            91715
        ).run { if (isSupported) return result as Boolean }
        if (this === obj) {
            return true
        }
        // Another FontStickerModel with the same resource id counts as equal; null and objects of
        // other types do not.
        if (obj is FontStickerModel) {
            return obj.effect.getResourceId() == effect.getResourceId()
        }
        return false
    }
}
