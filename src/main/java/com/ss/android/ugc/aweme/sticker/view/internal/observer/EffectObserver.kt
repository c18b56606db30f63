package com.ss.android.ugc.aweme.sticker.view.internal.observer

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * What the sticker panel's lists report as they scroll and show effects.
 */
interface EffectObserver {
    fun notifyPositionChanged(position: Int)

    fun notifyEffectsInRange(startPosition: Int, endPosition: Int, tag: String?, effectProvider: (Int) -> Effect?)

    fun notifyEffect(position: Int, tag: String?, effectProvider: (Int) -> Effect?)

    fun notifyReset(tag: String?)
}
