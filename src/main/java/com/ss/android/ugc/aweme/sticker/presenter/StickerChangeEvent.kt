/*
 * Carries one sticker switch as the effect left and the effect chosen; both are nullable and
 * default to null.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.effectmanager.effect.model.Effect

data class StickerChangeEvent(
        @JvmField val from: Effect? = null,
        @JvmField val to: Effect? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
