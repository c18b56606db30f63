/*
 * Turns the callback-based video-used sticker query into an emitter. A non-null response is
 * emitted once and then completed, while a null response or a failure becomes an error.
 */
package com.ss.android.ugc.aweme.tools.live.sticker.repository.internals

import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectRequestListener
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class Subscriber(
    private val repository: LiveStickerListRepository,
    private val req: Map<String, String>
) : ObservableOnSubscribe<EffectListResponse> {
    override fun subscribe(emitter: ObservableEmitter<EffectListResponse>) {
        repository.effectPlatform.queryVideoUsedSticker(req, object : EffectRequestListener<EffectListResponse> {
            override fun onSuccess(data: EffectListResponse?) {
                // Results that arrive after the subscriber has disposed are dropped, because
                // RxJava would send an onError after disposal to its global error handler.
                if (!emitter.isDisposed) {
                    if (data != null) {
                        emitter.onNext(data)
                        emitter.onComplete()
                    } else emitter.onError(IllegalStateException("queryVideoUsedSticker failed"))
                }
            }

            override fun onFail(e: EffectTaskError) {
                // Failures follow the same rule and are ignored once disposed; otherwise the task
                // error's exception is passed on.
                if (emitter.isDisposed) return
                emitter.onError(e.exception)
            }
        })
    }
}
