package com.ss.android.ugc.aweme.sticker.presenter

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The sticker selection as live values: the picked effect, its parent and category, the
 * multi-sticker pick, the change events, the selection state and the apply session.
 */
interface StickerStateProvider {
    val currentEffect: Effect?

    fun getUniqueLiveData(): LiveData<StickerTabInfo>

    fun getStateLiveData(): LiveData<StickerState>

    fun updateState(state: StickerState?)

    fun setSession(session: StickerSession)

    fun selectEffect(effect: Effect?)

    fun selectMultiSticker(effect: Effect?, position: Int)

    fun getEffectLiveData(): LiveData<Effect>

    fun getParentEffectLiveData(): LiveData<Effect>

    fun getCategoryEffectLiveData(): LiveData<Effect>

    fun getMultiStickerLiveData(): LiveData<MultiSticker>

    fun setParentEffect(effect: Effect?)

    fun isChildEffect(effect: Effect?): Boolean

    fun getChangeEventLiveData(): LiveData<StickerChangeEvent>

    fun getMultiStickerChangeLiveData(): LiveData<MultiStickerChangeEvent>
}
