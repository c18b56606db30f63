/*
 * Reacts to text sticker editing gestures on behalf of the scene. Only two callbacks do work.
 * onEditStart logs a reading-bubble show with the session's shoot way, content source, content
 * type and creation id, and onEditStickerWithState drives the scene's editing flag. That flag,
 * scene.editing, is the state shared with the scene; it separates the first event of an edit from
 * later ones, so the enter-edit cleanup runs once per edit. The remaining callbacks return after
 * the PatchProxy check.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.text.gesture.TextStickerEditListener as TextStickerEditCallback
import com.ss.android.ugc.aweme.editSticker.text.gesture.TextStickerEvent
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.gamora.editor.sticker.read.TextReadingHelper

class TextStickerEditListener(val scene: EditStickerScene) : TextStickerEditCallback {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onEditStart() {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 206028).isSupported) {
            return
        }
        TextReadingHelper.logBubbleShow(ShortVideoCommonParams(scene.editSession.mShootWay, EditEventReporter.getContentSource(scene.editSession), EditEventReporter.getContentType(scene.editSession), scene.editSession.creationId))
    }

    override fun onEditSticker(view: TextStickerView) {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 206026).isSupported) {
            return
        }
    }

    /**
     * Trace: a non-finish event with editing false runs the cleanup and sets editing to true, and
     * further non-finish events only set it to true again. A finish event sets it to false and
     * calls updateEditState(true, true) only when the state is not dirty.
     */
    override fun onEditStickerWithState(view: TextStickerView, state: TextStickerEvent) {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(view, state), this, changeQuickRedirect, false, 206029).isSupported) {
            return
        }
        if (state.isFinish) { // 表示当前退出编辑了
            if (!state.isDirty) {
                scene.viewModel.updateEditState(true, true)
            }
            scene.editing = false
            return
        }

        if (!scene.editing) { // 表示当前是进入编辑
            scene.viewModel.updateEditState(false, true)
            scene.infoStickerManager.clearAll()
            scene.textStickerController.reset()
            scene.stickerPresenter.hide()
            scene.resetEditState()
            // hide is called only when a current sticker is still set after the steps above.
            if (scene.infoStickerManager.currentSticker != null) {
                scene.infoStickerManager.hide()
            }
        }
        scene.editing = true
        return
    }

    override fun onEditChanged(view: TextStickerView) {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 206027).isSupported) {
            return
        }
    }

    override fun onEditFinish(view: TextStickerView) {
        val changeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 206030).isSupported) {
            return
        }
    }

}
