/*
 * A contract for deciding whether an effect at the given category and index should be
 * auto-applied.
 */
package com.ss.android.ugc.aweme.sticker.panel.matcher

import com.ss.android.ugc.effectmanager.effect.model.Effect

interface EffectMatcher {
    fun matches(effect: Effect, curType: Int, curIndex: Int): Boolean
}
