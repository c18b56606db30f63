/*
 * Extends StickerHandlerRegistry with a panel that can be set and read back, possibly null, plus a
 * handler, data manager and stats tracker.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.panel.StickerPanel

interface StickerView : StickerHandlerRegistry {
    fun setPanel(panel: StickerPanel)
    fun getPanel(): StickerPanel?
    val handler: SafeHandler
    val dataManager: StickerPresenter
    val statsTracker: RequestDispatcher
}
