package com.ss.android.ugc.aweme.sticker.presenter

import com.ss.android.ugc.aweme.sticker.data2.StickerView
import com.ss.android.ugc.aweme.sticker.fetch.callback.EffectFetchCallback
import com.ss.android.ugc.aweme.sticker.fetch.callback.EffectLoadCallback
import com.ss.android.ugc.aweme.sticker.repository.contract.FetchEffectTask
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectRequest
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerResultListener
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectListener
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectsListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * An implementation stands in wherever a StickerView or StickerResultListener is expected;
 * attachView still takes a separate view.
 */
interface StickerPresenter : StickerView, StickerResultListener {

    val selectedEffect: Effect?

    val currentEffect: Effect?

    val pendingEffect: Effect?

    fun selectEffect(effect: Effect?)

    val isEnabled: Boolean

    val selectedId: String?

    val effectPath: String?

    fun setLoadingState(isLoading: Boolean)

    val isLoading: Boolean

    fun attachView(view: StickerView)

    fun fetchEffect(effect: Effect, listener: BaseEffectListener)

    /** Loads the effect's package before it is applied, telling the listener when it starts and ends. */
    fun fetchEffect(effect: Effect, listener: EffectLoadCallback)

    /** True when the effect's package must be loaded before it can be applied. */
    fun shouldFetch(effect: Effect): Boolean

    /** Fetches the task's effect (its download), telling the callback if one is given. */
    fun fetchTask(task: FetchEffectTask, callback: EffectFetchCallback?)

    fun downloadEffect(id: String, path: String, listener: EffectListener)

    fun fetchEffectsByIds(ids: List<String>, listener: FetchEffectsListener)

    fun fetchEffectsWithParams(ids: List<String>, subKeys: Map<String, String>, listener: FetchEffectsListener)

    /**
     * hints and extra may be null here, unlike the id lists and subKeys of the other fetch
     * methods.
     */
    fun fetchEffectList(hints: List<String>?, extra: Map<String, String>?, more: Boolean,
                        listener: IFetchEffectListListener)

    val request: EffectRequest

    /** The sticker list the panel shows (its type, e.g. "livestreaming"). */
    val listPresenter: StickerListPresenter

    fun selectEffectId(id: String)

    fun applyEffectId(id: String)

    fun setAutoPlay(value: Boolean)

    fun refresh()

    /**
     * Nullable on read, but setPendingSelection never accepts null, so this interface cannot clear
     * it.
     */
    fun getPendingSelection(): Pair<String, String>?

    fun setPendingSelection(selection: Pair<String, String>)

    fun getTimeStamp(): Long

    fun setTimeStamp(timeStamp: Long)

    /**
     * Callers may write this index directly, unlike the read-only state properties above.
     */
    var currentSelectedIndex: Int

    fun updateEffects(index: Int, effects: List<Effect>)

    val state: StickerPresenterState

    /** Publishes one selection step (the dock's pick). */
    fun updateState(state: StickerState?)

    fun getStickerConfigure(): StickerConfigure

    fun repository(): StickerRepository

    fun updateParentEffect(effect: Effect)

    fun isChildPanelShown(): Boolean
}
