/*
 * Interface that reports an effect's index, with isApi defaulting to false, and the current index.
 */
package com.ss.android.ugc.aweme.sticker.presenter.selector

import com.ss.android.ugc.effectmanager.effect.model.Effect

interface EffectSelector {

    fun indexOf(effect: Effect, isApi: Boolean = false): Int

    val currentIndex: Int
}
