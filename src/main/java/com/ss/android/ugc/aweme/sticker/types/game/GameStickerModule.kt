package com.ss.android.ugc.aweme.sticker.types.game

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The record page's sticker game as the game sticker handlers drive it: start a game sticker, hear
 * that its resources are ready and the engine's messages for it, stop and release it.
 */
interface GameStickerModule {
    fun applyEffect(effect: Effect?)

    fun onResourceReady()

    /** An engine message (JSON) about the game sticker, with its op code. */
    fun handleMessage(effect: Effect?, message: String?, op: Int)

    fun isRunning(): Boolean

    fun stop()

    fun release()
}
