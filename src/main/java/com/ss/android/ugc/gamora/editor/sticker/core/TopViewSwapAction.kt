/*
 * Callback, used as a two-view function, that hands the second text sticker view to the info
 * sticker manager's swap and then hides the manager, when the text sticker controller allows it.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView

class TopViewSwapAction(val scene: EditStickerScene) :
    Function2<TextStickerView, TextStickerView, Unit> {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(firstView: TextStickerView, secondView: TextStickerView) {
        val changeQuickRedirect = changeQuickRedirect
        if (!PatchProxy.proxy(
                arrayOf<Any>(firstView, secondView),
                this,
                changeQuickRedirect,
                false,
                206032
            ).isSupported
        ) {
            // canSwap gates both steps: when it is false, neither swap nor hide runs, and when it
            // is true, hide always follows swap.
            if (scene.textStickerController.canSwap()) {
                scene.infoStickerManager.swap(secondView)
                scene.infoStickerManager.hide()
            }
        }
    }
}
