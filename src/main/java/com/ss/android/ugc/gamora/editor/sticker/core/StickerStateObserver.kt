/*
 * Passes each non-null pair of booleans from an observed value to the edit view model's
 * updateStickerState, reached through the sticker scene, unless the patch proxy takes the call
 * first.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StickerStateObserver internal constructor(
    private val scene: EditStickerScene,
) : Observer<Pair<Boolean, Boolean>> {
    override fun onChanged(t: Pair<Boolean, Boolean>?) {
        // When the proxy reports the call as supported, onChanged returns at once and the view
        // model is left untouched.
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 206006).isSupported) {
            return
        }
        // Null pairs are dropped; otherwise first and second become the two updateStickerState
        // arguments, in that order.
        if (t != null) {
            scene.getEditViewModel().updateStickerState(
                    t.first,
                    t.second
            )
        }
    }

    companion object {
        /**
         * Handed to PatchProxy.proxy on every onChanged call; it stays null until something
         * assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
