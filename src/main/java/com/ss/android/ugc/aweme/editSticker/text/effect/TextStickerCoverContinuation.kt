/*
 * Turns a finished text sticker compile task into the cover text sticker of an EffectTextModel.
 * Only the first non-null compile result is used. It is tagged with the cover orientation,
 * serialized with the shared Gson, and wrapped in an InfoSticker. That sticker is stored on the
 * model, and hasCoverText is set. A result list that is empty or holds only nulls leaves the model
 * unchanged.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment
import com.ss.android.ugc.aweme.editSticker.compile.StickerCompileParam
import com.ss.android.ugc.aweme.editSticker.compile.TextStickerCompileResult
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerCoverExtraData

class TextStickerCoverContinuation(
    private val loader: TextStickerEffectLoader,
    private val compileParam: StickerCompileParam,
    private val model: EffectTextModel
) : Continuation<List<TextStickerCompileResult>, Unit> {
    override fun then(task: Task<List<TextStickerCompileResult>>) {
        if (PatchProxy.proxy(arrayOf(task), this, quickRedirect, false, 92068).isSupported) return

        val result = task.result
        // Nulls are dropped and an empty list becomes null. So [null, r] uses r, while [] or
        // [null] skips all work.
        val list = result.filterNotNull().ifEmpty { null }
        if (list != null) {
            try {
                val compileResult = list[0]
                val textStickerData = compileResult.textStickerData
                // Portrait only when strictly taller: 1080x1920 gives true, while 1920x1080 and
                // 1080x1080 give false.
                val portrait = compileParam.targetHeight > compileParam.targetWidth
                textStickerData.coverExtraData = TextStickerCoverExtraData(portrait)
                // Serialization happens after the extra data is set, so the JSON carries the
                // orientation.
                val json = StickerEnvironment.getGson().toJson(compileResult.textStickerData)
                val infoSticker = InfoSticker(
                    loader.environment.stickerId,
                    compileResult.stickerPath,
                    json,
                    compileResult.index,
                    false,
                    0,
                    0,
                    2
                )
                infoSticker.isImageStickerLayer = true
                model.textSticker = infoSticker
                model.hasCoverText = true
            } catch (e: Exception) {
                StickerEnvironment.getLog().logError(e)
            }
        }
    }

    companion object {
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }
}
