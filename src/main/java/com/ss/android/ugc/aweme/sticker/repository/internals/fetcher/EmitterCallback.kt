/*
 * Bridges the effect manager's category-page callback into an RxJava ObservableEmitter. A
 * successful page becomes one emission of its effect list followed by completion, and a failure
 * becomes an error carrying the task's exception. Both paths check for disposal first, so nothing
 * is pushed after the subscriber has gone away.
 */
package com.ss.android.ugc.aweme.sticker.repository.internals.fetcher

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.CategoryPageListener
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import io.reactivex.ObservableEmitter

/**
 * The constructor is internal, so only code in this module can wrap an emitter.
 */
class EmitterCallback internal constructor(private val emitter: ObservableEmitter<List<Effect>>) : CategoryPageListener {

    override fun onSuccess(response: CategoryPageModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 186112).isSupported) {
            return
        }

        if (emitter.isDisposed) {
            return
        }

        emitter.run {
            // Emits exactly one list and then completes, so each fetch yields a single-item
            // Observable.
            onNext(response.categoryEffects.effects)
            onComplete()
        }
    }

    override fun onFailure(e: EffectTaskError) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 186113).isSupported) {
            return
        }

        if (emitter.isDisposed) {
            return
        }

        // Only the wrapped Throwable is forwarded, and the other fields of EffectTaskError do not
        // reach the subscriber.
        emitter.onError(e.exception)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
