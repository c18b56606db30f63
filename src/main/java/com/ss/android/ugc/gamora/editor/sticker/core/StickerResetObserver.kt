/*
 * On each Unit event, clears sticker state by resetting info stickers and clearing the POI sticker
 * state.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StickerResetObserver internal constructor(
    private val scene: EditStickerScene,
) : Observer<Unit> {
    override fun onChanged(it: Unit?) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 206004).isSupported) {
            return
        }
        // A null event does nothing; otherwise the info stickers are reset first and the POI state
        // is cleared afterwards.
        if (it != null) {
            scene.getInfoStickerApi().resetStickers()
            scene.getPoiStickerApi().clearState()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
