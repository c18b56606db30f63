/*
 * Routes sticker requests past registered interceptors, then either clears the current effect and
 * reports a removal, or makes the requested effect current, fetches it if needed and applies it. A
 * full request runs from request to DispatchCallback.onSuccess, either directly or after
 * fetchTask, then fetchThenApply and LoadCallback.onFinish, and reaches applyEffect only when the
 * default interceptor returns true. Selection, current effect and session live in the presenter's
 * shared state.
 */
package com.ss.android.ugc.aweme.sticker.dispatch

import com.ss.android.ugc.aweme.sticker.dispatch.interceptor.RequestInterceptor
import com.ss.android.ugc.aweme.sticker.apply.request.FullStickerRequest
import com.ss.android.ugc.aweme.sticker.apply.request.SimpleStickerRequest
import com.ss.android.ugc.aweme.sticker.apply.request.StickerRequest
import com.ss.android.ugc.aweme.sticker.fetch.callback.EffectFetchCallback
import com.ss.android.ugc.aweme.sticker.fetch.callback.EffectLoadCallback
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenterState
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.repository.contract.FetchEffectTask
import com.ss.android.ugc.aweme.sticker.selection.createDefaultState
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectRequestDispatcher constructor(
    private val stickerDataManager: StickerPresenter,
    interceptor: EffectInterceptor? = null
) : RequestDispatcher {
    private val stickerState: StickerPresenterState
        get() {
            return stickerDataManager.state
        }
    /**
     * Falls back to DefaultEffectInterceptor when none is passed, and is consulted only in
     * LoadCallback.onFinish to decide whether applying goes ahead.
     */
    val defaultInterceptor: EffectInterceptor = interceptor ?: DefaultEffectInterceptor
    /**
     * Both lists are filled by the add methods, which skip entries already present by equals, so
     * each listener hears an event once.
     */
    private val listeners = mutableListOf<DispatchListener>()
    private val interceptors = mutableListOf<RequestInterceptor>()

    // Effects of type 1, 2 or -1 are applied without fetching them first
    private fun isSupportedEffectType(effect: Effect): Boolean {
        return effect.effectType == 1 || effect.effectType == 2
            || effect.effectType == -1
    }

    override fun addInterceptor(interceptor: RequestInterceptor) {
        if (!interceptors.contains(interceptor)) {
            interceptors += interceptor
        }
    }

    /**
     * Any interceptor returning true drops the request before state changes, and checking stops at
     * the first such interceptor. Request types other than the two handled below pass through with
     * no effect.
     */
    override fun <T> request(requestItem: StickerRequest<T>) {
        if (interceptors.any { it.shouldIntercept(requestItem) }) {
            return
        }
        when (requestItem) {
            is SimpleStickerRequest -> {
                stickerDataManager.state.setCurrentEffect(null)
                dismiss(requestItem)
            }
            is FullStickerRequest -> {
                // The sticker becomes current before fetching, so the default interceptor's
                // current-effect check matches it when loading finishes, unless another request
                // replaces it meanwhile.
                stickerDataManager.state.setCurrentEffect(requestItem.sticker)
                val callback = DispatchCallback(requestItem)
                if (isSupportedEffectType(requestItem.sticker)) {
                    callback.onSuccess(requestItem.sticker)
                } else {
                    val task = FetchEffectTask(requestItem.sticker)
                    stickerDataManager.fetchTask(task, callback)
                }
            }
        }
    }

    /**
     * Only success moves on to loading and applying, while failure and progress are forwarded to
     * the request's own callback and stop there.
     */
    private inner class DispatchCallback(private val fullRequest: FullStickerRequest) : EffectFetchCallback {
        override fun onSuccess(effect: Effect) {
            fullRequest.callback?.onSuccess(effect)
            this@EffectRequestDispatcher.fetchThenApply(fullRequest)
        }

        override fun onProgress(effect: Effect, progress: Int) {
            fullRequest.callback?.onProgress(effect, progress)
        }

        override fun onFailure(effect: Effect, error: EffectTaskError) {
            fullRequest.callback?.onFailure(effect, error)
        }

        override fun onStart(effect: Effect) {
            fullRequest.callback?.onStart(effect)
        }
    }

    private inner class LoadCallback(private val fullRequest: FullStickerRequest) : EffectLoadCallback {
        override fun onStart() {
            fullRequest.listener?.onStart()
        }

        /**
         * The request's listener hears onFinish even when the effect is then not applied.
         */
        override fun onFinish() {
            fullRequest.listener?.onFinish()
            // The effect is applied only when the interceptor accepts it
            if (!this@EffectRequestDispatcher.defaultInterceptor.shouldIntercept(fullRequest.sticker, stickerDataManager)) {
                return
            }
            this@EffectRequestDispatcher.applyEffect(fullRequest)
        }
    }

    private fun fetchThenApply(fullRequest: FullStickerRequest) {
        val callback = LoadCallback(fullRequest)
        // Supported types, and effects the presenter says need no fetch, finish synchronously
        // through the same callback.
        if (!isSupportedEffectType(fullRequest.sticker) && stickerDataManager.shouldFetch(fullRequest.sticker)) {
            stickerDataManager.fetchEffect(fullRequest.sticker, callback)
        } else {
            callback.onFinish()
        }
    }

    private fun applyEffect(fullRequest: FullStickerRequest) {
        val sticker = fullRequest.sticker
        val index = fullRequest.index
        // If the selected effect is a non-parent whose parentId is empty or differs from the new
        // sticker's, the selection is reset by a nested createDefaultState() request. The sticker
        // is then made current again, since that request may have changed the current effect.
        if (StickerUtils.shouldCheckParent(sticker)) {
            val selectedEffect = stickerDataManager.selectedEffect
            if (selectedEffect != null && !StickerUtils.isParentEffect(selectedEffect) && (selectedEffect.parentId.isNullOrEmpty() || selectedEffect.parentId != sticker.parentId)) {
                this.request(createDefaultState())
                this.stickerDataManager.state.setCurrentEffect(sticker)
            }
        }
        // The index is passed only when the state already contains the sticker.
        if (this.stickerState.containsEffect(sticker)) {
            this.stickerState.setSelectedEffect(sticker, index)
        } else {
            this.stickerState.setSelectedEffect(sticker)
        }
        val session = StickerSession(sticker, index, fullRequest.requestSource, extras = fullRequest.extras)
        // The session is stored on state before listeners run, so they can read it there.
        stickerDataManager.state.session = session
        for (listener in listeners) listener.onEffectChanged(session)
        val previousSticker = fullRequest.previousSticker
        // The previous sticker's fetch task starts with no callback, so its outcome is not
        // observed here.
        if (previousSticker != null) {
            stickerDataManager.fetchTask(FetchEffectTask(previousSticker), null)
        }
    }

    private fun dismiss(request: SimpleStickerRequest) {
        val sticker = request.sticker
        // Selection is cleared before the containment check, and the removal is announced only
        // when the state does not contain the sticker.
        stickerState.setSelectedEffect(null)
        val selected = stickerState.containsEffect(sticker)
        if (!selected) {
            val dismissEvent = DismissEvent(sticker, request.index, request.requestSource, extras = request.extras)
            listeners.forEach { it.onEffectRemoved(dismissEvent) }
        }
    }

    override fun addListener(listener: DispatchListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }
}
