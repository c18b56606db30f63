package com.ss.android.ugc.aweme.sticker.fetch.callback

import com.ss.android.ugc.aweme.sticker.listener.callback.StickerListener

/**
 * The dispatcher's name for the listener of a sticker load.
 */
typealias EffectLoadCallback = StickerListener
