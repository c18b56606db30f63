/*
 * Defines two dimension modes keyed by an integer, 0 for MATCH_PARENT and 1 for DIMENSION, and
 * turns stored integers back into them.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

enum class DimenMode(val mode: Int) {
    MATCH_PARENT(0),
    DIMENSION(1);

    companion object Companion {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun fromMode(i: Int): DimenMode {
            PatchProxy.proxy(
                arrayOf(i),
                this,
                changeQuickRedirect,
                false,
                91697
            ).run { if (isSupported) return result as DimenMode }
            if (i == MATCH_PARENT.mode) {
                return MATCH_PARENT
            }
            // Any value other than 0 or 1, such as 5 or -1, falls back to MATCH_PARENT.
            return if (i == DIMENSION.mode) {
                DIMENSION
            } else MATCH_PARENT
        }
    }
}
