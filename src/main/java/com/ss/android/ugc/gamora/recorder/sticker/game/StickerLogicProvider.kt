package com.ss.android.ugc.gamora.recorder.sticker.game

import com.bytedance.als.ComponentApi
import com.bytedance.als.SafeLiveData

/** The game sticker component's api: the game sticker's shown state and whether its guide shows. */
interface StickerLogicProvider : ComponentApi {
    fun getStickerStateData(): SafeLiveData<ShowEffect>

    fun isGameGuideVisible(): Boolean
}
