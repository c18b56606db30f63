package com.ss.android.ugc.gamora.recorder.sticker.core

import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveEvent

/** The recorder's sticker core as the record components reach it through the container. */
interface StickerCoreApiComponent : ComponentApi {
    /** Fires true when the sticker panel is to show, false when it is to hide. */
    fun getPanelShowEvent(): LiveEvent<Boolean>
}
