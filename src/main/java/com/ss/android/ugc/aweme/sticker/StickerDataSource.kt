package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback

/**
 * Where the record pages' stickers come from: it fetches a sticker's effect package and tells the
 * callback how the fetch goes. StickerFetchViewModel hands one out (its StickerListLoader).
 */
interface StickerDataSource {
    fun download(sticker: StickerWrapper, callback: EffectCallback)
}
