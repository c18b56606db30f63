/*
 * Supplies the sticker component's handlers by handing back what it is given. The game handler
 * passed in becomes the primary handler, unchanged and unwrapped. There is never a secondary one,
 * so the game handler is the only handler this factory contributes.
 */
package com.ss.android.ugc.gamora.recorder.sticker.sticker_core.handler

import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import com.ss.android.ugc.gamora.recorder.sticker.game.StickerHandlerFactory

/** The record page's handlers when the container holds no other factory: the game handler alone. */
class DefaultStickerHandlerFactory(private val diContainer: ObjectContainer) : StickerHandlerFactory {
    /**
     * Returns the same game handler instance, so it is also the one found and removed by identity
     * later.
     */
    override fun createPrimaryHandler(stickerApiComponent: StickerCoreApiComponent, gameHandler: GameStickerHandler): HandlerChain = gameHandler

    override fun createSecondaryHandler(stickerApiComponent: StickerCoreApiComponent, gameHandler: GameStickerHandler): HandlerChain? = null
}
