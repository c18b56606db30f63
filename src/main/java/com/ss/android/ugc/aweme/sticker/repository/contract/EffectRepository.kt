/*
 * Stores effects by category and returns a listener that adds, removes or clears EffectFilter
 * entries.
 */
package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.aweme.sticker.repository.filter.EffectFilter
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * 贴纸数据存储接口
 */
interface EffectRepository {

    fun updateCategory(
        category: String,
        data: List<Effect>
    )

    /**
     * 观察者
     */
    fun getObserver(): EffectListener

    /**
     * Manages EffectFilter objects, with removal of one filter, removal by predicate, or removal
     * of all.
     */
    interface EffectListener {

        fun add(filter: EffectFilter)

        fun remove(filter: EffectFilter)

        fun removeIf(filter: (EffectFilter) -> Boolean)

        fun clear()
    }
}
