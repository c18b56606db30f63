package com.ss.android.ugc.aweme.sticker.view.internal.main

import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.view.internal.VisibleChangeListener

/**
 * The base of the sticker panel's main views as their dispatch listener reaches them: who is told
 * when the view should show or hide, and what handles each sticker applied or taken off.
 */
abstract class AbstractStickerView {
    var visibleChangeListener: VisibleChangeListener? = null

    abstract val sessionHandler: SessionHandler

    /** Handles the sticker sessions the view's listener forwards. */
    interface SessionHandler {
        fun handle(session: StickerSession)

        fun handle(event: DismissEvent)
    }
}
