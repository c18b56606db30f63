/*
 * Hands each selected legacy game sticker straight to a lazily created game module and releases
 * that module on lifecycle destroy. shouldHandle admits only legacy game stickers, handle applies
 * the effect at once, and reset has no state to clear. Unlike the position-driven game handler, it
 * listens to no position events and does nothing on stop. isActive is true only when the module
 * already exists and is running. All methods except reset first call PatchProxy.proxy and return
 * early when it is supported.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.sticker.ShortVideoStickerUtils
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.types.game.GameStickerModule

/**
 * 选中特效后直接交给游戏模块处理，另见[com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler]
 */
class LegacyGameStickerHandler(
    lifecycleOwner: LifecycleOwner,
    private val gameModule: Lazy<GameStickerModule>
) : BaseStickerHandler(), LifecycleObserver, GuardHandler {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun shouldHandle(session: StickerSession): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(session), this, changeQuickRedirect, false,
            185797
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ShortVideoStickerUtils.isLegacyGameSticker(session.effect)
    }

    override fun handle(response: StickerHandleResponse, session: StickerSession) {
        if (PatchProxy
                .proxy(arrayOf(response, session), this, changeQuickRedirect, false, 185799)
                .isSupported
        ) {
            return
        }
        // Reading value creates the module on the first legacy sticker if it does not exist yet.
        gameModule.value.applyEffect(session.effect)
    }

    override fun reset() {
    }

    override fun isActive(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 185796)
        if (result.isSupported) {
            return result.result as Boolean
        }
        var isActive = false
        // isInitialized is tested first, so a query never builds the module.
        if (gameModule.isInitialized() && gameModule.value.isRunning()) {
            isActive = true
        }
        return isActive
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 185798).isSupported) {
            return
        }
        // Only a module that was created is released; destroy never builds one.
        if (gameModule.isInitialized()) {
            gameModule.value.release()
        }
    }

}
