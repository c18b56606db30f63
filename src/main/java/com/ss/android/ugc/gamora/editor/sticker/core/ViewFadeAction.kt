/*
 * Callback that fades the scene's text view and info view together. The pair's Float and Long are
 * passed unchanged to EditAnimUtils.fadeView for each view.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.EditAnimUtils

class ViewFadeAction(val scene: EditStickerScene) : Function2<BaseJediView, Pair<Float, Long>, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(view: BaseJediView, fade: Pair<Float, Long>) {

        var changeQuickRedirect = changeQuickRedirect
        if (!PatchProxy.proxy(
                arrayOf<Any>(view, fade),
                this,
                changeQuickRedirect,
                false,
                206025
            ).isSupported
        ) {
            // Example: fade = Pair(0f, 200L) leads to fadeView(textView, 0f, 200L) and then
            // fadeView(infoView, 0f, 200L). Both views are looked up from the scene on every call.
            EditAnimUtils.fadeView(
                EditStickerScene.getTextView(this.scene),
                fade.first,
                fade.second
            )
            EditAnimUtils.fadeView(
                EditStickerScene.getInfoView(this.scene),
                fade.first,
                fade.second
            )
        }

    }
}
