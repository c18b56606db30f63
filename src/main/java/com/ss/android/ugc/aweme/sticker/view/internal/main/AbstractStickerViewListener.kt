/*
 * Forwards sticker dispatch events to an AbstractStickerView by updating the owner's optional
 * visibility listener first and then passing the session or dismiss event to the owner's
 * sessionHandler. Each callback begins with a Robust PatchProxy check, and when an installed patch
 * reports isSupported the body is skipped entirely.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.main

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.dispatch.DispatchListener
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.DismissEvent
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils

class AbstractStickerViewListener(owner: AbstractStickerView) : DispatchListener {
    private val owner: AbstractStickerView

    init {
        this.owner = owner
    }

    /**
     * Visibility comes from StickerUtils.shouldShow for the new effect and is set before the
     * session handler runs, so the handler sees the view already shown or hidden.
     */
    override fun onEffectChanged(stickerSession: StickerSession) {
        if (PatchProxy.proxy(arrayOf<Any>(stickerSession), this, changeQuickRedirect, false, 187637)
                .isSupported
        ) {
        } else {
            // The listener is optional, so a null listener skips the visibility update but the
            // session is still handled.
            val visibleChangeListener = owner.visibleChangeListener
            visibleChangeListener?.setVisible(
                StickerUtils.shouldShow(
                    stickerSession.effect
                )
            )
            owner.sessionHandler.handle(stickerSession)
        }
    }

    /**
     * Removal always sets visibility to true before the dismiss event is handled.
     */
    override fun onEffectRemoved(dismissEvent: DismissEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(dismissEvent), this, changeQuickRedirect, false, 187638)
                .isSupported
        ) {
        } else {
            val visibleChangeListener = owner.visibleChangeListener
            visibleChangeListener?.setVisible(true)
            owner.sessionHandler.handle(dismissEvent)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
