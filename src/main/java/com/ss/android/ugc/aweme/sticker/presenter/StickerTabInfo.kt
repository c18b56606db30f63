/*
 * Wraps a sticker tab index, which defaults to -1 when none is given.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import com.meituan.robust.ChangeQuickRedirect

data class StickerTabInfo(@JvmField val index: Int = -1) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
