/*
 * Forwards each non-null enabled flag from an androidx Observer to the text sticker bridge,
 * switching text stickers on or off.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import androidx.lifecycle.Observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TextStickerEnabledObserver internal constructor(
    private val scene: EditStickerScene,
) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 206005).isSupported) {
            return
        }
        // Null values are skipped, so the bridge keeps its current enabled state.
        if (it != null) {
            scene.getTextStickerBridge().setEnabled(it)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
