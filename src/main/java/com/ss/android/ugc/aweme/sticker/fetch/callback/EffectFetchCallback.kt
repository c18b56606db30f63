package com.ss.android.ugc.aweme.sticker.fetch.callback

import com.ss.android.ugc.aweme.sticker.listener.callback.StickerCallback

/**
 * The dispatcher's name for the callback of a sticker fetch.
 */
typealias EffectFetchCallback = StickerCallback
