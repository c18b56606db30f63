/*
 * Binds the sticker of each session it accepts to the favourite processor, and clears it on reset.
 * shouldHandle defers to canHandle, so a subclass narrows which sessions count by overriding
 * canHandle alone.
 */
package com.ss.android.ugc.aweme.sticker.favorite

import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.sticker.mob.StickerMobHelper
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.presenter.handler.BaseStickerHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerRepository

/**
 * The apply-handler link that hands each sticker it accepts (canHandle) to the favourite
 * processor, so that the favourite button acts on it; any other task clears the processor.
 */
open class FavoriteStickerHandler(
    protected val activity: AppCompatActivity,
    protected val favoriteStickerProcessor: LiveStickerFavoriteProcessor,
    protected val stickerDataManager: StickerPresenter,
    protected val stickerMobHelper: StickerMobHelper,
    protected val stickerPreferences: StickerRepository,
    protected val configureProvider: () -> StickerPanelState
) : BaseStickerHandler() {
    /**
     * Accepts every session by default, so the base class binds every sticker it is offered.
     */
    open fun canHandle(session: StickerSession): Boolean = true

    override fun shouldHandle(session: StickerSession): Boolean = canHandle(session)

    override fun handle(result: StickerHandleResponse, session: StickerSession) {
        // The processor keeps only this one sticker, so each bind replaces the previous one.
        favoriteStickerProcessor.bind(session.sticker)
    }

    override fun reset() {
        // Binding null leaves the processor holding no sticker.
        favoriteStickerProcessor.bind(null)
    }
}
