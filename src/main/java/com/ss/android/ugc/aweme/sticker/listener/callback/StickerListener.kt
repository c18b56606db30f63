package com.ss.android.ugc.aweme.sticker.listener.callback

/**
 * Follows the loading of a fetched sticker, before it is applied.
 */
interface StickerListener {
    fun onStart()

    fun onFinish()
}
