package com.ss.android.ugc.gamora.recorder.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanel

/** The recorder's sticker core as the record components reach it through the container. */
interface StickerCoreApiComponent : ComponentApi {
    /** Fires true when the sticker panel is to show, false when it is to hide. */
    fun getPanelShowEvent(): LiveEvent<Boolean>

    /** The sticker panel, once one is made (the story page asks whether it is ready). */
    fun getStickerPanel(): StickerPanel?
}
