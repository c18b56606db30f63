package com.ss.android.ugc.aweme.sticker.view.listener

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Follows what the sticker panel shows: the page it scrolled to, the effects in view (tag names
 * the list they belong to; effectProvider gives the effect at a position) and resets of a list.
 */
interface EffectListener {
    fun onPositionChanged(position: Int)

    fun markAdEffectsInRange(startPosition: Int, endPosition: Int, tag: String?, effectProvider: (Int) -> Effect?)

    fun markAdEffect(position: Int, tag: String?, effectProvider: (Int) -> Effect?)

    fun resetAdEffects(tag: String?)
}
