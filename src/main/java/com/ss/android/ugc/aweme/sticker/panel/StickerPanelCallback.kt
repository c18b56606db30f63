package com.ss.android.ugc.aweme.sticker.panel

import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession

/**
 * Told of what happens in the sticker panel; implementations pick the events they follow.
 */
interface StickerPanelCallback {
    /**
     * A sticker's apply session starts.
     */
    fun onSessionStart(session: StickerSession) {}

    /**
     * The panel is dismissed, ending the session.
     */
    fun onSessionEnd(session: DismissEvent) {}
}
