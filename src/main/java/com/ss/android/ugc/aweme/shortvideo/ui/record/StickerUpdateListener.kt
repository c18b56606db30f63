package com.ss.android.ugc.aweme.shortvideo.ui.record

/**
 * Told when the current sticker must be refreshed on the record page; the record activity's
 * runner hands the refresh to the main thread.
 */
interface StickerUpdateListener {
    fun runOnMainThread()
}
