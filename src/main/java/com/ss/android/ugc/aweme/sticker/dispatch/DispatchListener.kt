/*
 * Callback contract told when a dispatched effect is applied, with its session, or removed, with a
 * dismiss event.
 */
package com.ss.android.ugc.aweme.sticker.dispatch

import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession

interface DispatchListener {
    fun onEffectChanged(session: StickerSession)

    fun onEffectRemoved(session: DismissEvent)
}
