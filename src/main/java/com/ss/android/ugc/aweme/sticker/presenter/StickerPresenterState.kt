package com.ss.android.ugc.aweme.sticker.presenter

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The sticker panel's state as live values: the sticker picked in the panel, the one applied to
 * the camera, and the apply session under way.
 */
class StickerPresenterState {
    val selectedEffect = MutableLiveData<Effect?>()

    val currentEffect = MutableLiveData<Effect?>()

    /**
     * The picked sticker's id.
     */
    val selectedId: LiveData<String?> = Transformations.map(selectedEffect) { it?.effectId }

    var session: StickerSession? = null

    /** The picked sticker's place in its list, -1 when not given. */
    var selectedIndex = -1

    fun setSelectedEffect(effect: Effect?) = setSelectedEffect(effect, -1)

    fun setSelectedEffect(effect: Effect?, index: Int) {
        selectedIndex = index
        publish(selectedEffect, effect)
    }

    /** True when the effect is the one picked or the one applied (by id). */
    fun containsEffect(effect: Effect?): Boolean = effect != null &&
        (selectedEffect.value?.effectId == effect.effectId || currentEffect.value?.effectId == effect.effectId)

    fun setCurrentEffect(effect: Effect?) = publish(currentEffect, effect)

    private val child = MutableLiveData<MultiSticker?>()

    /** The child sticker picked inside a multi-sticker, with its place; null when none. */
    fun currentChild(): MutableLiveData<MultiSticker?> = child

    /** True when the effect is the picked child sticker (by id). */
    fun isChildSelected(effect: Effect?): Boolean =
        effect != null && child.value?.effect?.effectId == effect.effectId

    // Off the main thread the value arrives with the next main-thread turn.
    private fun <T> publish(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }
}
