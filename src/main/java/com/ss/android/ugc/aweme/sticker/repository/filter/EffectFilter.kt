/*
 * Defines the contract every sticker filter implements: given a category and an effect, decide
 * whether that effect is kept.
 */
package com.ss.android.ugc.aweme.sticker.repository.filter

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.effectmanager.effect.model.Effect

abstract class EffectFilter {
    abstract fun accept(category: String, sticker: Effect): Boolean

    companion object {
        // Hot-fix hook set by Robust
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
