/*
 * Tracks the latest game-sticker session and turns sticker position events into calls on a lazily
 * created game module. shouldHandle admits sessions whose effect is a game sticker, handle
 * remembers that effect, and reset forgets it. onPositionChanged acts only while a game sticker is
 * remembered, and it posts its work through a handler tied to the lifecycle owner. Lifecycle stop
 * and destroy stop or release the module only if it already exists, and isActive reports whether
 * it is running. All methods except reset first call PatchProxy.proxy and, when it is supported,
 * return early with its result where one is needed.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.sticker.ShortVideoStickerUtils
import com.ss.android.ugc.aweme.sticker.presenter.StickerPositionListener
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.types.game.GameStickerModule
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.json.JSONObject

class GameStickerHandler(
    lifecycleOwner: LifecycleOwner,
    private val gameModule: Lazy<GameStickerModule>
) : BaseStickerHandler(), LifecycleObserver, StickerPositionListener, GuardHandler {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set on each handled result and cleared by reset; position events are ignored while it
     * is not a game sticker.
     */
    private var currentEffect: Effect? = null

    private val handler = SafeHandler(lifecycleOwner)

    init {
        // Registers this observer so that onStop and onDestroy are called; the owner itself is not
        // kept as a field.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun shouldHandle(session: StickerSession): Boolean {
        val result = PatchProxy.proxy(arrayOf(session), this, changeQuickRedirect, false, 185787)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ShortVideoStickerUtils.isGameSticker(session.effect)
    }

    override fun handle(response: StickerHandleResponse, session: StickerSession) {
        if (PatchProxy.proxy(
                arrayOf(response, session),
                this,
                changeQuickRedirect,
                false,
                185791
            ).isSupported
        ) {
            return
        }
        // Only records the effect; nothing starts here, and the module is reached later through
        // position events.
        currentEffect = session.effect
    }

    override fun reset() {
        currentEffect = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 185785).isSupported) {
            return
        }
        // The isInitialized check keeps a stop event from creating the module just to stop it.
        if (gameModule.isInitialized()) {
            gameModule.value.stop()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 185788).isSupported) {
            return
        }
        // Releases only a module that was created, so destroy alone never builds one.
        if (gameModule.isInitialized()) {
            gameModule.value.release()
        }
    }

    override fun onPositionChanged(position: Int, extra: Int, op: Int, message: String?) {
        if (PatchProxy.proxy(
                arrayOf(position, extra, op, message),
                this,
                changeQuickRedirect,
                false,
                185789
            ).isSupported
        ) {
            return
        }

        // Checked when the event arrives. By the time the posted block runs, reset may have
        // cleared currentEffect, and parserEffectInfo then finds an empty unzipPath and does
        // nothing.
        if (!ShortVideoStickerUtils.isGameSticker(currentEffect)) {
            return
        }
        handler.post {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 185784).isSupported) {
                return@post
            }
            // 45 carries game data to parse when extra == 2, 48 is forwarded to the game module
            when (position) {
                45 -> {
                    if (extra == 2) {
                        parserEffectInfo(
                            op,
                            message
                        )
                    }
                }
                48 -> {
                    // Reading value here creates the module if no earlier call has done so.
                    gameModule.value.onResourceReady()
                }
                else -> {
                }
            }
        }
    }

    override fun isActive(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 185786)
        if (result.isSupported) {
            return result.result as Boolean
        }
        var isActive = false
        // The && short-circuits, so value is never read before the lazy is initialized and a query
        // never builds the module.
        if (gameModule.isInitialized() && gameModule.value.isRunning()) {
            isActive = true
        }
        return isActive
    }

    private fun parserEffectInfo(op: Int, message: String?) {
        if (PatchProxy.proxy(
                arrayOf(op, message),
                this,
                changeQuickRedirect,
                false,
                185790
            ).isSupported
        ) {
            return
        }
        try {
            // A malformed message throws and falls into the catch, which drops the event silently;
            // a missing effectPath key yields an empty string, which does not match a non-empty
            // unzipPath.
            val effectPath = JSONObject(message).optString("effectPath")
            // Case-insensitive substring match: with unzipPath /data/fx/game1 and effectPath
            // /DATA/fx/Game1/main.json it matches, so the message and op go to the module, while
            // an empty or null unzipPath never matches.
            if (!TextUtils.isEmpty(currentEffect?.unzipPath) && effectPath.contains("${currentEffect?.unzipPath
                    ?: throw NullPointerException()}", true)) {
                gameModule.value.handleMessage(currentEffect, message, op)
            }
        } catch (e: Exception) {
            return
        }
    }
}
