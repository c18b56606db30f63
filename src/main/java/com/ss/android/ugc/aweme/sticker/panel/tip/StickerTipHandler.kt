/*
 * A tip shown on the sticker view. attach must run before the other calls, getPriority orders
 * handlers, and handleSession reports whether the handler showed its tip for the session.
 */
package com.ss.android.ugc.aweme.sticker.panel.tip

import android.view.View
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.view.MvClipConverter

interface StickerTipHandler {
    fun attach(stickerView: View)
    fun hide()
    fun getPriority(): StickerTipPriority
    fun handleSession(session: StickerSession, selectionModel: MvClipConverter? = null): Boolean
}
