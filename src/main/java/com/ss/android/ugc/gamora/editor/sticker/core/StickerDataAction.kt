/*
 * Callback, used as a (TextStickerView) -> Unit function, that binds a text sticker view's model
 * into the scene.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView

class StickerDataAction(val scene: EditStickerScene) : Function1<TextStickerView, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(stickerView: TextStickerView) {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(stickerView), this, changeQuickRedirect, false, 206033).isSupported) {
            return
        }
        val stickerModel = stickerView.data
        // When the view has no data, nothing is bound and the call does nothing.
        stickerModel?.let { scene.bindSticker(it, stickerView) }
    }

}
