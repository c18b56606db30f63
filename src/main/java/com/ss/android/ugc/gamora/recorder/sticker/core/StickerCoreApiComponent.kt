package com.ss.android.ugc.gamora.recorder.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.sticker.presenter.StickerHandlerRegistry
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanel

/**
 * The recorder's sticker core as the record components reach it through the container: the core
 * itself and the handlers that see each sticker applied (the green screen's and the game's).
 */
interface StickerCoreApiComponent : ComponentApi, StickerCore, StickerHandlerRegistry {
    /** Fires true when the sticker panel is to show, false when it is to hide. */
    fun getPanelShowEvent(): LiveEvent<Boolean>

    /** The sticker panel, once one is made (the story page asks whether it is ready). */
    fun getStickerPanel(): StickerPanel?
}
