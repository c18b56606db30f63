/*
 * Acts as a no-argument factory returning a new default EditStickerState on every invocation,
 * unless a Robust patch substitutes the result.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DefaultComponentFactory : () -> EditStickerState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): EditStickerState {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 206062)
        if (result.isSupported) {
            return result.result as EditStickerState
        }
        return EditStickerState()
    }
}
