/*
 * Fans one EffectListener call out to several listeners. compose drops the null listeners once.
 * Each method of the returned object then passes its arguments unchanged to the remaining
 * listeners, in the order they were given.
 */
package com.ss.android.ugc.aweme.sticker.view.api

import com.ss.android.ugc.aweme.sticker.view.listener.EffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/** Helpers for the sticker panel's views. */
object StickerViewHelper {
    /** One listener that tells each of [listeners] that is not null, in order. */
    @JvmStatic
    fun compose(vararg listeners: EffectListener?): EffectListener {
        // The nulls are filtered once, when composing, so no call needs a null check later. If no
        // listener is non-null, every call does nothing.
        val all = listeners.filterNotNull()
        return object : EffectListener {
            override fun onPositionChanged(position: Int) = all.forEach { it.onPositionChanged(position) }

            override fun markAdEffectsInRange(startPosition: Int, endPosition: Int, tag: String?, effectProvider: (Int) -> Effect?) =
                all.forEach { it.markAdEffectsInRange(startPosition, endPosition, tag, effectProvider) }

            override fun markAdEffect(position: Int, tag: String?, effectProvider: (Int) -> Effect?) =
                all.forEach { it.markAdEffect(position, tag, effectProvider) }

            override fun resetAdEffects(tag: String?) = all.forEach { it.resetAdEffects(tag) }
        }
    }
}
