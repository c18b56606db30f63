/*
 * Keeps the sticker panel's selection state in LiveData and also acts as its presenter.
 * selectEffect, selectMultiSticker and setParentEffect publish to separate streams, while the
 * applied sticker lives in StickerPresenterState, which currentEffect reads and writes. Downloads
 * go to the EffectDataHost, but id lookups only search the lists handed to updateEffects. Those
 * lists must therefore be supplied first for selectEffectId, applyEffectId, downloadEffect and
 * fetchEffectsByIds to find anything. Each proxied method yields to a supported PatchProxy result.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.data2.StickerView
import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback
import com.ss.android.ugc.aweme.sticker.fetch.callback.EffectFetchCallback
import com.ss.android.ugc.aweme.sticker.fetch.callback.EffectLoadCallback
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectRequest
import com.ss.android.ugc.aweme.sticker.repository.contract.FetchEffectTask
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository
import com.ss.android.ugc.aweme.utils.UniqueLiveData
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectsListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * Holds sticker selection state as LiveData. The setters assign value directly, so they must run
 * on the main thread.
 *
 * It is also the sticker presenter: it loads effects through the effect platform (the stand-in
 * unless one is handed in), knows the effects its lists were given (updateEffects) and keeps the
 * panel's state (StickerPresenterState). Its repository and request are handed in by the panel's host.
 */
open class StickerPresenterImpl @JvmOverloads constructor(
    private val configure: StickerConfigure = StickerConfigure("default", false, true, false),
    private val effectPlatform: EffectDataHost = EffectPlatform(),
    private val stickerRepository: StickerRepository? = null,
    private val effectRequest: EffectRequest? = null
) : StickerStateProvider, StickerPresenter {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /** The sticker applied (or being applied): the panel state's current effect. */
    override var currentEffect: Effect?
        get() = state.currentEffect.value
        set(value) = state.setCurrentEffect(value)

    /**
     * updateState writes here with the index of each non-silent state; nothing else in this class
     * does.
     */
    @JvmField
    val uniqueLiveData = UniqueLiveData<StickerTabInfo>()
    override fun getUniqueLiveData(): LiveData<StickerTabInfo> = uniqueLiveData
    private val stateLiveData = MutableLiveData<StickerState>()
    override fun getStateLiveData(): LiveData<StickerState> = stateLiveData
    /**
     * Every call, null included, replaces the state. Only a non-null state whose isSilent is false
     * also moves the tab, so a silent state changes the state stream but leaves uniqueLiveData on
     * its last index.
     */
    override fun updateState(state: StickerState?) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 185721).isSupported) {
            return
        }
        stateLiveData.value = state
        state?.let {
            if (!it.isSilent) {
                uniqueLiveData.value = StickerTabInfo(it.index)
            }
        }
    }

    @JvmField
    val sessionLiveData = MutableLiveData<StickerSession>()

    override fun setSession(session: StickerSession) {
        if (PatchProxy.proxy(arrayOf<Any?>(session), this, changeQuickRedirect, false, 185722).isSupported) {
            return
        }
        sessionLiveData.value = session
    }

    private val effectLiveData = MutableLiveData<Effect>()

    /**
     * Writes happen in this order: the effect stream, then a change event from the previous
     * event's to (null on the first call), then the multi-sticker is cleared and the panel state's
     * current effect is set. Selecting A then B emits (null, A) and then (A, B).
     */
    override fun selectEffect(effect: Effect?) {
        if (PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 185719).isSupported) {
            return
        }
        effectLiveData.value = effect
        changeEventLiveData.value = StickerChangeEvent(changeEventLiveData.value?.to, effect)
        // Clearing resets selectMultiSticker's comparison to position -1, so the next
        // multi-sticker pick at any other position goes through.
        multiStickerLiveData.value = null
        currentEffect = effect
    }

    private val multiStickerLiveData = MutableLiveData<MultiSticker>()
    private val changeEventLiveData = MutableLiveData<StickerChangeEvent>()
    private val multiStickerChangeLiveData = MutableLiveData<MultiStickerChangeEvent>()

    /**
     * Nothing is published when the position equals the current one, even for a different effect.
     * With nothing selected the current position counts as -1, so a call with -1 is ignored.
     * Unlike selectEffect, this leaves the change event and currentEffect alone.
     */
    override fun selectMultiSticker(effect: Effect?, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(effect, position), this, changeQuickRedirect, false, 185718).isSupported) {
            return
        }
        val curPos = multiStickerLiveData.value?.position ?: -1
        if (curPos == position) {
            return
        }
        effectLiveData.value = effect

        // Going from position 2 to 5, the event is (old sticker at 2, new at 5); with nothing
        // selected before, from is MultiSticker(null, -1).
        val from = multiStickerLiveData.value ?: MultiSticker()
        val to = MultiSticker(effect, position)
        multiStickerLiveData.value = to
        multiStickerChangeLiveData.value = MultiStickerChangeEvent(from, to)
    }

    override fun getEffectLiveData(): LiveData<Effect> = effectLiveData

    /**
     * Publishes the parent without the parentId and category handling of setParentEffect.
     */
    override fun updateParentEffect(effect: Effect) {
        parentEffectLiveData.value = effect
    }

    private fun updateCategoryEffect(effect: Effect) {
        categoryEffectLiveData.value = effect
    }

    private val parentEffectLiveData = MutableLiveData<Effect>()
    private val categoryEffectLiveData = MutableLiveData<Effect>()
    override fun getParentEffectLiveData(): LiveData<Effect> = parentEffectLiveData
    override fun getCategoryEffectLiveData(): LiveData<Effect> = categoryEffectLiveData
    override fun getMultiStickerLiveData(): LiveData<MultiSticker> = multiStickerLiveData

    /**
     * Null clears both parent and category. An effect with a non-empty parentId becomes the parent
     * and its parentId is kept, while the category stream keeps its old value. An effect without a
     * parentId becomes both parent and category.
     */
    override fun setParentEffect(effect: Effect?) {
        if (PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 185723).isSupported) {
            return
        }
        if (effect == null) {
            parentEffectLiveData.value = null
            categoryEffectLiveData.value = null
            return
        }
        updateParentEffect(effect)
        if (!TextUtils.isEmpty(effect.parentId)) {
            parentId = effect.parentId!!
        } else {
            updateCategoryEffect(effect)
        }
    }

    private var parentId = ""

    /**
     * True only when an effect is applied, has children and lists the given effect's id among
     * them; a null argument, no current effect or no children all give false.
     */
    override fun isChildEffect(effect: Effect?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 185720)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return currentEffect?.children?.let { children ->
            effect?.let { children.contains(it.effectId) }
        } ?: false
    }

    override fun getChangeEventLiveData(): LiveData<StickerChangeEvent> = changeEventLiveData
    override fun getMultiStickerChangeLiveData(): LiveData<MultiStickerChangeEvent> = multiStickerChangeLiveData

    // The presenter.

    override val state = StickerPresenterState()

    /**
     * Holds the effect lists keyed by index. mutableMapOf keeps insertion order, so knownEffect
     * returns the first id match from the earliest inserted index, and an unknown id gives null.
     */
    private val effectsByIndex = mutableMapOf<Int, List<Effect>>()

    private fun knownEffect(id: String): Effect? =
        effectsByIndex.values.asSequence().flatten().firstOrNull { it.effectId == id }

    override val selectedEffect: Effect? get() = state.selectedEffect.value

    /**
     * Set by the EffectLoadCallback variant of fetchEffect and cleared when that same download
     * ends.
     */
    override var pendingEffect: Effect? = null

    override val isEnabled: Boolean get() = configure.selectSticker

    override val selectedId: String? get() = state.selectedId.value

    override val effectPath: String? get() = currentEffect?.unzipPath

    override var isLoading = false

    override fun setLoadingState(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    private var view: StickerView? = null

    override fun attachView(view: StickerView) {
        this.view = view
    }

    /**
     * Hands the listener straight to the platform; pendingEffect and isLoading stay as they are.
     */
    override fun fetchEffect(effect: Effect, listener: BaseEffectListener) =
        effectPlatform.downloadEffect(effect, listener)

    /** The load ends (success or failure) with onFinish; the effect is pending meanwhile. */
    override fun fetchEffect(effect: Effect, listener: EffectLoadCallback) {
        pendingEffect = effect
        setLoadingState(true)
        listener.onStart()
        effectPlatform.downloadEffect(effect, object : BaseEffectListener {
            override fun onStart(effect: Effect) = Unit
            override fun onSuccess(effect: Any) = done()
            override fun onFail(effect: Effect, error: EffectTaskError) = done()
            private fun done() {
                // This is an identity check. When a newer fetch has replaced pendingEffect, this
                // older download ends without clearing it or the loading flag. For example, fetch
                // A then B and let A end first: B is still pending and loading is still true, but
                // A's listener still gets onFinish.
                if (pendingEffect === effect) {
                    pendingEffect = null
                    setLoadingState(false)
                }
                listener.onFinish()
            }
        })
    }

    override fun shouldFetch(effect: Effect) = !effectPlatform.isEffectDownloaded(effect)

    /**
     * The callback always receives task.effect rather than the object the platform reports; with a
     * null callback the download still runs, unreported.
     */
    override fun fetchTask(task: FetchEffectTask, callback: EffectFetchCallback?) {
        effectPlatform.downloadEffect(task.effect, object : BaseEffectListener {
            override fun onStart(effect: Effect) {
                callback?.onStart(effect)
            }
            override fun onSuccess(effect: Any) {
                callback?.onSuccess(task.effect)
            }
            override fun onFail(effect: Effect, error: EffectTaskError) {
                callback?.onFailure(task.effect, error)
            }
        })
    }

    /**
     * The EffectCallback serves as the fetch callback.
     */
    override fun onResult(task: FetchEffectTask, effectCallback: EffectCallback) = fetchTask(task, effectCallback)

    /** Downloads a known effect; the listener hears the end either way. */
    override fun downloadEffect(id: String, path: String, listener: EffectListener) {
        // An id missing from the updateEffects lists finishes the listener at once without a
        // download; success and failure both end in onFinished alone.
        val effect = knownEffect(id) ?: return listener.onFinished()
        effectPlatform.downloadEffect(effect, object : BaseEffectListener {
            override fun onStart(effect: Effect) = Unit
            override fun onSuccess(effect: Any) = listener.onFinished()
            override fun onFail(effect: Effect, error: EffectTaskError) = listener.onFinished()
        })
    }

    /** The effects are the known ones; an unknown id would need the server, which is not here. */
    override fun fetchEffectsByIds(ids: List<String>, listener: FetchEffectsListener) {
        val effects = ids.mapNotNull { knownEffect(it) }
        // All or nothing: ids [a, b] with only a known fail with EffectTaskError(-1, ...). An
        // empty list succeeds with no effects, and a repeated known id appears twice.
        if (effects.size == ids.size) listener.onSuccess(effects) else listener.onFail(EffectTaskError(-1, "no network"))
    }

    override fun fetchEffectsWithParams(ids: List<String>, subKeys: Map<String, String>, listener: FetchEffectsListener) =
        fetchEffectsByIds(ids, listener)

    override fun fetchEffectList(hints: List<String>?, extra: Map<String, String>?, more: Boolean,
                                 listener: IFetchEffectListListener) {
        // Fetches the channel named by configure.panelName, passing more through; the platform's
        // response and error go to the listener unchanged.
        effectPlatform.fetchChannelEffects(configure.panelName, false, more, object : EffectResultListener {
            override fun onSuccess(response: Any) = listener.onSuccess(response)
            override fun onFailure(error: EffectTaskError) = listener.onFail(error)
        })
    }

    /**
     * checkNotNull throws IllegalStateException when no request was handed to the constructor.
     */
    override val request: EffectRequest get() = checkNotNull(effectRequest) { "no effect request" }

    /**
     * type is configure.panelName, read once when the presenter is built.
     */
    override val listPresenter = object : StickerListPresenter {
        override val type = configure.panelName
    }

    /**
     * An id not found in the effect lists selects null.
     */
    override fun selectEffectId(id: String) = state.setSelectedEffect(knownEffect(id))

    /** An empty id (or an unknown one) takes the applied sticker off. */
    override fun applyEffectId(id: String) {
        // Goes through the currentEffect setter only, so the effect, change-event and
        // multi-sticker streams that selectEffect updates are untouched.
        currentEffect = knownEffect(id)
    }

    private var autoPlay = false

    override fun setAutoPlay(value: Boolean) {
        autoPlay = value
    }

    /** Publishes the panel's state again, so its observers redraw. */
    override fun refresh() {
        // Re-sets the selected effect with its index before the current effect, so observers
        // receive both values again unchanged.
        state.setSelectedEffect(state.selectedEffect.value, state.selectedIndex)
        state.setCurrentEffect(state.currentEffect.value)
    }

    private var pendingSelection: Pair<String, String>? = null

    override fun getPendingSelection() = pendingSelection

    override fun setPendingSelection(selection: Pair<String, String>) {
        pendingSelection = selection
    }

    private var timeStamp = 0L

    override fun getTimeStamp() = timeStamp

    override fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }

    override var currentSelectedIndex = -1

    override fun updateEffects(index: Int, effects: List<Effect>) {
        // Replaces any list already at this index; later lookups by id search the new one.
        effectsByIndex[index] = effects
    }

    override fun getStickerConfigure() = configure

    /**
     * Throws IllegalStateException when no repository was handed to the constructor.
     */
    override fun repository(): StickerRepository = checkNotNull(stickerRepository) { "no sticker repository" }

    /** A sticker with children shows their panel while it is applied. */
    override fun isChildPanelShown() = !currentEffect?.children.isNullOrEmpty()
}
