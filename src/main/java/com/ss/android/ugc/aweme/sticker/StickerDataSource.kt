package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback

/**
 * Where the story and record screens' stickers come from: it loads a sticker's effect package, telling the
 * callback when the load starts and how it ends.
 */
interface StickerDataSource {
    fun download(sticker: StickerWrapper, callback: EffectCallback)
}
