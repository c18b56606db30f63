package com.ss.android.ugc.gamora.recorder.sticker.game

import com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent

/** Makes the handlers the game sticker component adds to the sticker core (null adds none). */
interface StickerHandlerFactory {
    fun createPrimaryHandler(stickerApiComponent: StickerCoreApiComponent, gameHandler: GameStickerHandler): HandlerChain?

    fun createSecondaryHandler(stickerApiComponent: StickerCoreApiComponent, gameHandler: GameStickerHandler): HandlerChain?
}
