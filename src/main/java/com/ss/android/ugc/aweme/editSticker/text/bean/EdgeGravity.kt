/*
 * Lists four edges whose gravity values are distinct powers of two, so ORing them never makes two
 * values overlap.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import com.meituan.robust.ChangeQuickRedirect

enum class EdgeGravity(val gravity: Int) {
    LEFT(1),
    TOP(2),
    RIGHT(4),
    BOTTOM(8);

    companion object Companion {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
