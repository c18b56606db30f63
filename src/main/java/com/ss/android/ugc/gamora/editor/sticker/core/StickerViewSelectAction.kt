/*
 * Callback, usable as a (TextStickerView) -> Unit function, that makes a tapped text sticker the
 * info sticker manager's selection in the scene.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView

class StickerViewSelectAction(val scene: EditStickerScene) : Function1<TextStickerView, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The edit state is reset before selecting, so the tapped sticker becomes the selection.
     */
    override fun invoke(stickerView: TextStickerView) {
        // PatchProxy.proxy is consulted first. If it reports isSupported, neither the reset nor
        // the selection happens.
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(stickerView), this, changeQuickRedirect, false, 206031).isSupported) {
            return
        }
        scene.resetEditState()
        scene.infoStickerManager.select(stickerView)
    }
}
