/*
 * Decides whether an effect should be auto-used: it must be in the target category and be either
 * the preset effect's parent or, when the effect is a single effect, the preset effect itself.
 */
package com.ss.android.ugc.aweme.sticker.panel.matcher

import com.ss.android.ugc.aweme.sticker.storage.isSingleEffect
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Matches the preset auto-use effect (or its parent) within the target category.
 */
class AutoUseEffectMatcher(private val targetType: Int, private val autoUseEffect: Effect) :
    EffectMatcher {

    override fun matches(effect: Effect, curType: Int, curIndex: Int): Boolean {
        fun match() = effect.effectId == autoUseEffect.parentId
        // Example: with targetType 3, an effect in category 3 whose id equals
        // autoUseEffect.parentId matches, while the same effect in category 4 never does, whatever
        // its id.
        return if (curType != targetType) {
            false
        } else if (match() ||
            isSingleEffect(effect) && effect.effectId == autoUseEffect.effectId
        ) {
            true
        } else {
            false
        }
    }
}
