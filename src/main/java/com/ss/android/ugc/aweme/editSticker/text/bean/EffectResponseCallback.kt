/*
 * Adapts the listener callback to a waiting coroutine, handing it font sticker models converted
 * from the channel response, or the task's exception when the fetch fails.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlinx.coroutines.CancellableContinuation

class EffectResponseCallback(private val cont: CancellableContinuation<List<FontStickerModel>>) :
    EffectResultListener {
    override fun onSuccess(o: Any?) {
        val list = EffectChannelConverter.convertToFontStickers(o as EffectChannelResponse?)
        // Conversion runs even if the caller was cancelled, but only an active continuation is
        // resumed.
        if (cont.isActive) {
            cont.resumeWith(Result.success(list))
        }
    }

    override fun onFailure(error: EffectTaskError?) {
        if (!cont.isActive) {
            return
        }
        // Without an exception from the error, a bare Exception is used so the caller still fails.
        cont.resumeWith(Result.failure(error?.exception ?: Exception()))
    }
}
