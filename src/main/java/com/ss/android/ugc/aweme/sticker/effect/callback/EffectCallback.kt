package com.ss.android.ugc.aweme.sticker.effect.callback

import com.ss.android.ugc.aweme.sticker.listener.callback.StickerCallback

/**
 * The repository's name for the callback of a sticker fetch.
 */
typealias EffectCallback = StickerCallback
