/*
 * On each Unit event, copies the text sticker bridge's current template text into the edit model's
 * create-video status data.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TemplateTextObserver internal constructor(
    private val scene: EditStickerScene,
) : Observer<Unit> {
    override fun onChanged(it: Unit?) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 206009).isSupported) {
            return
        }
        if (it != null) {
            // Skipped when the edit model came from a draft; the safe call also skips it when
            // statusCreateVideoData is null.
            if (!scene.getEditModel().mIsFromDraft) {
                scene.getEditModel().statusCreateVideoData?.setTemplateText(scene.getTextStickerBridge().getTemplateText())
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
