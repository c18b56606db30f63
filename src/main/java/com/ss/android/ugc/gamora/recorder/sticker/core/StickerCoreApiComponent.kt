package com.ss.android.ugc.gamora.recorder.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.sticker.presenter.DataManagerProvider
import com.ss.android.ugc.aweme.sticker.presenter.StickerConfigure
import com.ss.android.ugc.aweme.sticker.presenter.StickerHandlerRegistry
import com.ss.android.ugc.aweme.utils.CommonUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanel
import io.reactivex.Observable

/**
 * The recorder's sticker core as the record components reach it through the container: the core
 * itself and the handlers that see each sticker applied (the green screen's and the game's).
 */
interface StickerCoreApiComponent : ComponentApi, StickerCore, StickerHandlerRegistry {
    /** Fires true when the sticker panel is to show, false when it is to hide. */
    fun getPanelShowEvent(): LiveEvent<Boolean>

    /** The sticker panel, once one is made (the story page asks whether it is ready). */
    fun getStickerPanel(): StickerPanel?

    /** Told the sticker panel bound to it, which it then hands out. */
    fun bindPanel(panel: StickerPanel) {}

    /** The effect engine's messages, each with the sticker applied when it came. */
    fun recorderEffectMessages(): Observable<Pair<Effect?, EffectSDKMessage>>

    /**
     * What the record sticker logic is built from: its logger, whether the sticker dock shows,
     * how a sticker's music path resolves to a file, what a selected effect tells the app, and
     * the presenter's maker with the panel's configure.
     */
    class StickerComponentConfig {
        var logger: CommonUtils? = null
        var isStickerDockEnabled: () -> Boolean = { false }
        var musicPathResolver: (String) -> String = { it }
        var effectSelectedHandler: (Effect) -> Unit = {}
        var stickerConfigure = StickerConfigure(DEFAULT_PANEL, checkFileExist = true, selectSticker = true, showFavorite = true)
        var stickerPresenterFactory: (() -> DataManagerProvider)? = null

        companion object {
            /** The record screen's sticker panel on the effect platform. */
            const val DEFAULT_PANEL = "default"
        }
    }
}
