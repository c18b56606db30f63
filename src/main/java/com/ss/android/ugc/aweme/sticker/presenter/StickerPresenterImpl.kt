package com.ss.android.ugc.aweme.sticker.presenter

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.utils.UniqueLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Holds sticker selection state as LiveData. The setters assign value directly, so they must run
 * on the main thread.
 */
class StickerPresenterImpl : StickerStateProvider {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var currentEffect: Effect? = null

    override fun getCurrentEffect() = currentEffect
    @JvmField
    val uniqueLiveData = UniqueLiveData<StickerTabInfo>()
    override fun getUniqueLiveData(): LiveData<StickerTabInfo> = uniqueLiveData
    private val stateLiveData = MutableLiveData<StickerState>()
    override fun getStateLiveData(): LiveData<StickerState> = stateLiveData
    /**
     * The state is always published. Tab info is published only for a non-silent state. A null
     * state clears stateLiveData and leaves the tab info as it was.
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

    override fun selectEffect(effect: Effect?) {
        if (PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 185719).isSupported) {
            return
        }
        effectLiveData.value = effect
        // The new event's "from" is the previous event's "to", so events chain. Selecting A then B
        // gives (null→A), then (A→B).
        changeEventLiveData.value = StickerChangeEvent(changeEventLiveData.value?.to, effect)
        // Picking a single effect clears any multi-sticker choice.
        multiStickerLiveData.value = null
        // This is set after the LiveData updates, so observers notified above still read the
        // previous effect from getCurrentEffect.
        currentEffect = effect
    }

    private val multiStickerLiveData = MutableLiveData<MultiSticker>()
    private val changeEventLiveData = MutableLiveData<StickerChangeEvent>()
    private val multiStickerChangeLiveData = MutableLiveData<MultiStickerChangeEvent>()

    override fun selectMultiSticker(effect: Effect?, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(effect, position), this, changeQuickRedirect, false, 185718).isSupported) {
            return
        }
        // With nothing selected this reads -1. A repeat of the current position is ignored even
        // when the effect differs, and so is position -1 when nothing is selected.
        val curPos = multiStickerLiveData.value?.position ?: -1
        if (curPos == position) {
            return
        }
        // Unlike selectEffect, this leaves currentEffect and changeEventLiveData untouched.
        effectLiveData.value = effect

        // With no prior selection, "from" is the empty MultiSticker(null, -1).
        val from = multiStickerLiveData.value ?: MultiSticker()
        val to = MultiSticker(effect, position)
        multiStickerLiveData.value = to
        multiStickerChangeLiveData.value = MultiStickerChangeEvent(from, to)
    }

    override fun getEffectLiveData(): LiveData<Effect> = effectLiveData

    private fun updateParentEffect(effect: Effect) {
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

    override fun setParentEffect(effect: Effect?) {
        if (PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 185723).isSupported) {
            return
        }
        // A null effect clears both the parent and the category.
        if (effect == null) {
            parentEffectLiveData.value = null
            categoryEffectLiveData.value = null
            return
        }
        updateParentEffect(effect)
        // A child effect (non-empty parentId) keeps the previous category effect. Only top-level
        // effects become the category.
        if (!TextUtils.isEmpty(effect.parentId)) {
            parentId = effect.parentId!!
        } else {
            updateCategoryEffect(effect)
        }
    }

    private var parentId = ""

    override fun isChildEffect(effect: Effect?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 185720)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Returns false when there is no current effect, it has no children, or the effect is
        // null. Matching is by effectId.
        return currentEffect?.children?.let { children ->
            effect?.let { children.contains(it.effectId) }
        } ?: false
    }

    override fun getChangeEventLiveData(): LiveData<StickerChangeEvent> = changeEventLiveData
    override fun getMultiStickerChangeLiveData(): LiveData<MultiStickerChangeEvent> = multiStickerChangeLiveData

}
