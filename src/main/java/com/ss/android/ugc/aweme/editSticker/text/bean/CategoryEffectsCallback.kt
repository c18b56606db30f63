/*
 * Bridges the effect platform's listener into a suspended coroutine, resuming it with the
 * converted text beans on success or with the task's exception on failure.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlinx.coroutines.CancellableContinuation

class CategoryEffectsCallback(private val cont: CancellableContinuation<List<EffectTextBean>>) :
    EffectResultListener {
    override fun onSuccess(o: Any?) {
        val list = EffectChannelConverter.convertResponse(o as EffectChannelResponse?)
        // The result is converted first, and only an active caller is resumed, so a cancelled
        // request gets nothing.
        if (cont.isActive) {
            cont.resumeWith(Result.success(list))
        }
    }

    override fun onFailure(error: EffectTaskError?) {
        if (!cont.isActive) {
            return
        }
        // A null error or missing exception still fails the caller, with a plain Exception.
        cont.resumeWith(Result.failure(error?.exception ?: Exception()))
    }
}
