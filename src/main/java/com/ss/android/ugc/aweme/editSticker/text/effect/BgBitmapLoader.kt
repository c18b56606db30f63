/*
 * Turns each background entry of a text config into a TextBackground. The image file is decoded,
 * and nine-patch entries also get a chunk built from their divisions and padding. Loading runs in
 * the caller's context. The list is then handed to the edit text on the main context, and it
 * replaces quadSelectors only if the config is still current.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.util.Log
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.asve.context.ScopeSource
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextConfig
import kotlinx.coroutines.withContext

internal class BgBitmapLoader(
    private val text: EffectEditText,
    private val finalConfig: InnerEffectTextConfig?) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend fun load() {
        // When the proxy reports the call as supported, loading is skipped entirely.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 92000).isSupported) {
            return
        }
        val bgList = mutableListOf<TextBackground>()
        finalConfig?.let {
            it.bgConfigs?.forEach { bgInfo ->
                var bitmap: Bitmap? = null
                var ninePatch: NinePatch? = null
                try {
                    // decodeFile returns null for an unreadable path, and the check below then
                    // drops the entry.
                    bitmap = BitmapFactory.decodeFile(bgInfo.bgName)
                    if (bgInfo.isNinePatch) {
                        val chunk = NinePatchChunk.create()
                        chunk.xDivisions.addAll(bgInfo.ninePatchInfo.divX)
                        chunk.yDivisions.addAll(bgInfo.ninePatchInfo.divY)
                        chunk.setPadding(
                            Rect(
                                bgInfo.ninePatchInfo.paddingLeft,
                                bgInfo.ninePatchInfo.paddingTop,
                                bgInfo.ninePatchInfo.paddingRight,
                                bgInfo.ninePatchInfo.paddingBottom
                            )
                        )
                        // If decoding gave null, the !! throws, and the catch below logs it.
                        NinePatchChunk.findColor(chunk, bitmap!!.width, bitmap.height)
                        ninePatch = NinePatch(bitmap, chunk.toByteArray(), null)
                    }
                } catch (e: Exception) {
                    StickerEnvironment.getLog().logError("EffectEditText${Log.getStackTraceString(e)}")
                }
                // A bitmap whose nine-patch setup failed is still kept, with a null ninePatch.
                if (bitmap != null) {
                    bgList.add(TextBackground(bgInfo, bitmap, ninePatch, Rect()))
                }
            }
        }
        withContext(ScopeSource.mainContext()) {
            // Apply only if the config was not replaced while loading
            if (finalConfig == text.innerTextConfig) {
                // Clearing first means an empty or missing config leaves no backgrounds.
                text.quadSelectors.clear()
                text.quadSelectors.addAll(bgList)
            }
        }
    }
}
