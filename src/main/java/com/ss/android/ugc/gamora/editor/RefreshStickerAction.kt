/*
 * Clears the edit controller's music. Only when the video has info stickers does it then refresh
 * the sticker presenter, after the music has been cleared.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function0

class RefreshStickerAction(private val controller: EditMusicController) : Function0<Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 204646).isSupported) return
        controller.clearMusic()
        if (controller.videoEditModel.hasInfoStickers()) {
            controller.stickerPresenter.refresh()
        }
    }
}
