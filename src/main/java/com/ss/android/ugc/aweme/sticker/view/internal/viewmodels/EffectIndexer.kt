package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

/**
 * Finds where an item sits in the list last indexed (-1 when it is not there).
 */
interface EffectIndexer<T> {
    fun indexOf(o: T?): Int

    fun indexEffects(effects: List<T>)
}
