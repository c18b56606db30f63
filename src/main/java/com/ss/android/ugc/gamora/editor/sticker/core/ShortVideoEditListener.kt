/*
 * Turns text sticker panel state changes into edit analytics. Opening, closing and resetting each
 * report one EditEventReporter event for the scene's edit session, unless PatchProxy.proxy claims
 * the call first.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.callback.StateListener
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter

class ShortVideoEditListener(val scene: EditStickerScene) : StateListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onOpen() {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 206043).isSupported) {
            return
        }
        // Only onOpen passes a tag, and "click_text" is sent as it stands.
        EditEventReporter.reportEdit(scene.editSession, "click_text")
    }

    override fun onClose() {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 206041).isSupported) {
            return
        }
        EditEventReporter.reportClose(scene.editSession)
    }

    override fun onReset() {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 206042).isSupported) {
            return
        }
        // A reset is reported as a more-click for the session.
        EditEventReporter.reportMoreClick(scene.editSession)
    }

}
