/*
 * Answers true for a null effect or one without an id, for an effect matching the selected or
 * current effect, for a child of the current effect, and for a parent effect whose children list
 * contains the selected effect's id; every other effect gets false.
 */
package com.ss.android.ugc.aweme.sticker.dispatch

import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

internal object DefaultEffectInterceptor : EffectInterceptor {
    override fun shouldIntercept(effect: Effect?, stickerDataManager: StickerPresenter): Boolean {
        if (effect == null) {
            return true
        }
        val currentEffectId = effect.effectId ?: return true

        // 要使用的 Effect 就是当前已选中的
        if (currentEffectId == stickerDataManager.state.selectedEffect.value?.effectId) {
            return true
        }

        // 要使用的 Effect 就是当前正在应用的
        if (currentEffectId == stickerDataManager.state.currentEffect.value?.effectId) {
            return true
        }

        // 要使用的 Effect 是之前要使用的 Effect 的子 Effect
        if (!effect.parentId.isNullOrEmpty() &&
            effect.parentId == stickerDataManager.state.currentEffect.value?.effectId) {
            return true
        }

        // 要使用的 Effect 是之前选中 Effect 的父 Effect
        if (StickerUtils.isParentEffect(effect) &&
            !effect.children.isNullOrEmpty() &&
            stickerDataManager.state.selectedEffect.value?.effectId in effect.children) {
            return true
        }
        return false
    }

}
